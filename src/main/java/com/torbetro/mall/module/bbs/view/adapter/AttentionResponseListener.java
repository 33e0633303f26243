/*
 * Success callback for the attention request: onResponse hands the reply to handleResponse, which
 * does nothing, because BbsRequests has already updated the rows and button label before sending.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

final class AttentionResponseListener implements Response.Listener<ResponseJSON> {
    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {

    }
}
