/*
 * Success callback for cart-modification requests; it only writes the server's reply to the log.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class CatModifyResponseListener implements Response.Listener<ResponseJSON> {
    final ShoppingFragment fragment;

    CatModifyResponseListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    /**
     * Logs every reply at error level under the ShoppingFragment tag, with message and code joined
     * with no separator: for example, message "ok" with code 0 gives "modifyNum: ok0".
     */
    public void handleResponse(ResponseJSON response) {
        Log.e("ShoppingFragment", "modifyNum: " + response.getErrorMessage() + response.getErrorCode());
    }
}
