/*
 * Error callback for the hot-post load: it logs the Volley error and reports onFailed to the list
 * callback. When the callback is null, only the log entry remains.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CallbackErrorListener implements Response.ErrorListener {
    final BbsRequests.ListCallback callback;

    CallbackErrorListener(BbsRequests.ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: " + error.toString());
        if (callback != null) {
            callback.onFailed();
        }
    }
}
