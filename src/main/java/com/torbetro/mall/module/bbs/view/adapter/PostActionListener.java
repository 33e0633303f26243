package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

/**
 * Success callback for like and unlike requests: onResponse hands the reply to handleResponse,
 * which does nothing, because the count was already updated locally.
 */
final class PostActionListener implements Response.Listener<ResponseJSON> {
    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {
    }
}
