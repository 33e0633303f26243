/*
 * Handles Volley errors for the address delete request: any failure shows a fixed network-error
 * toast and leaves the page and button label unchanged.
 */
package com.torbetro.mall.web;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

class DeleteAddressErrorListener implements Response.ErrorListener{
    final AddressWebActivity activity;

    DeleteAddressErrorListener(AddressWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtils.show("网络异常");
    }
}
