/*
 * Logs a failed post-list request with the Volley error text and leaves the list unchanged.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PostErrorLogListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: " + error.toString());
    }
}
