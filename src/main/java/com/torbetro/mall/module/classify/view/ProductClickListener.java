package com.torbetro.mall.module.classify.view;

import android.view.View;

import com.chad.library.a.a.b_2;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.utils.MessageUtils;

/**
 * Opens the detail page of a tapped product in the grid.
 */
class ProductClickListener implements b_2.c_2 {
    final ClassifyActivity activity;

    ProductClickListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, int position) {
        // Items in searchAdapter must be SearchListJSON ListBeans, or the cast throws.
        SearchListJSON.ReturnObjectBean.ListBean item = activity.searchAdapter.a().get(position);
        int productId = item.getProductId();
        MessageUtils.openProductDetail(activity,productId);
    }
}
