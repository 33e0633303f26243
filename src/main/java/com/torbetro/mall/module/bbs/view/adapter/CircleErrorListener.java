/*
 * Error callback for the paged circle load: it logs the error, then calls onFinished, the same
 * method CircleListener calls on a successful reply. A null callback is skipped.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CircleErrorListener implements Response.ErrorListener {
    final BbsRequests.ListCallback callback;

    CircleErrorListener(BbsRequests.ListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: " + error.toString());
        if (callback != null) {
            callback.onFinished();
        }
    }
}
