/*
 * Opens the product detail screen for a tapped search result. It takes the product id from the
 * fragment's items list at the tapped position.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.utils.MessageUtils;

class SearchListFragmentItemClick implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final SearchListFragment fragment;
    SearchListFragmentItemClick(SearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes fragment.items directly, so that list must line up with the
        // adapter's rows.
        SearchListJSON.ReturnObjectBean.ListBean bean = fragment.items.get(position);
        int productId = bean.getProductId();
        MessageUtils.openProductDetail(fragment.getContext(), productId);
    }
}
