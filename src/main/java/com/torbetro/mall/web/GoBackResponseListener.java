/*
 * Volley success callback that ignores the reply's content and makes the owning activity's web
 * view step back one page in its history.
 */
package com.torbetro.mall.web;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class GoBackResponseListener implements Response.Listener {
    final WebActivity activity;

    GoBackResponseListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ResponseJSON) response);
    }

    public void handleResponse(ResponseJSON responseJSON) {
        activity.web.goBack();
    }
}
