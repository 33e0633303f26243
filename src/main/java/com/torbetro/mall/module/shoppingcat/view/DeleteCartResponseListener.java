/*
 * Handles the reply to a delete-cart request by logging its error message and refreshing the
 * adapter. deleteItem removed the row locally before the request was sent.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class DeleteCartResponseListener implements Response.Listener<ResponseJSON> {
    final ShoppingFragment fragment;

    DeleteCartResponseListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        Log.e("ShoppingFragment", "onResponse: " + response.getErrorMessage());
        fragment.cartAdapter.notifyDataSetChanged();
    }
}
