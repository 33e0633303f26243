/*
 * Error callback for cart-modification requests; it keeps the ShoppingFragment it was built with,
 * and its handler body is empty, so a failure causes no reaction.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CatModifyErrorListener implements Response.ErrorListener {
    final ShoppingFragment fragment;

    CatModifyErrorListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
