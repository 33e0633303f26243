/*
 * Opens a tapped plate's page. The item at that position in the adapter's data supplies an id,
 * ApiUrls.roundPageUrl builds the URL from it, and MessageUtils.openWebPage shows the page with
 * the fragment's context.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.SearchPlateData;
import com.torbetro.mall.utils.MessageUtils;

class SearchPlateItemClick implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final SearchPlateFragment fragment;
    SearchPlateItemClick(SearchPlateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchPlateData.ReturnObjectBean.ListBean item = fragment.adapter.getData().get(position);
        String url = ApiUrls.roundPageUrl(item.getId());
        MessageUtils.openWebPage(url, fragment.getContext());
    }
}
