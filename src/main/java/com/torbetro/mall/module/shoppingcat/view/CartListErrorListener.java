/*
 * Handles a failed cart-list request by passing the error, the application context and the
 * fragment's log tag to VolleyErrorHandler. The fragment must still be attached, since
 * getActivity() is dereferenced.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.VolleyErrorHandler;

class CartListErrorListener implements Response.ErrorListener {
    final ShoppingFragment fragment;

    CartListErrorListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyErrorHandler.handleVolleyError(fragment.getActivity().getApplicationContext(),
                "ShoppingFragment", error);
    }
}
