/*
 * Volley error callback for the web screen that discards the error details and shows the same
 * fixed toast text for every failure.
 */
package com.torbetro.mall.web;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

class WebErrorListener implements Response.ErrorListener {
    final WebActivity activity;

    WebErrorListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show("网络异常");
    }
}
