/*
 * Error callback attached to each delete-cart request. It changes no state, so a row already
 * removed by deleteItem stays removed.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteCartErrorListener implements Response.ErrorListener {
    final ShoppingFragment fragment;

    DeleteCartErrorListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
