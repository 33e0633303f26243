/*
 * Opens the product detail for a tapped cell of the classify grid. The product id is read from the
 * search adapter's data at that position and passed, with the activity, to MessageUtils.
 */
package com.torbetro.mall.module.classify.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.utils.MessageUtils;

class ProductClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final ClassifyActivity activity;

    ProductClickListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchListJSON.ReturnObjectBean.ListBean item = activity.searchAdapter.getData().get(position);
        int productId = item.getProductId();
        MessageUtils.openProductDetail(activity,productId);
    }
}
