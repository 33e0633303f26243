package com.torbetro.mall.web;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WebErrorListener implements Response.ErrorListener {
    final WebActivity activity;

    WebErrorListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
