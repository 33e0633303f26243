/*
 * Handles a failed index request by logging the error and telling the caller that loading failed.
 */
package com.torbetro.mall.module.home.feed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests.ListCallback;

final class IndexErrorListener implements Response.ErrorListener {
    final ListCallback callback;

    IndexErrorListener(ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: " + error.toString());
        // The callback is optional, so with a null one the failure is only logged.
        if (callback != null) {
            callback.onFailed();
        }
    }
}
