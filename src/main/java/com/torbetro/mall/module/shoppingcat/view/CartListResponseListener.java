/*
 * Applies a successful cart-list response to ShoppingFragment; a null item list changes nothing.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.CatListJSON;

import java.util.List;

class CartListResponseListener implements Response.Listener<CatListJSON> {
    final ShoppingFragment fragment;

    CartListResponseListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CatListJSON response) {
        List<CatListJSON.ReturnObjectBean> returnObject = response.getReturnObject();
        if (null != returnObject) {
            // cartItems is the list the adapter was built with, so clearing it first makes a
            // reload replace rows instead of appending them.
            fragment.cartItems.clear();
            fragment.cartAdapter.addData(returnObject);
            fragment.cartAdapter.notifyDataSetChanged();
            fragment.updateEmptyView();
            // Each reload resets the counters, the flag and the select-all box together, then
            // recomputes the total.
            fragment.totalCount = returnObject.size();
            fragment.selectedCount = 0;
            fragment.allSelected = false;
            fragment.checkAll.setChecked(false);
            fragment.updateTotalPrice();
        }
    }
}
