/*
 * Logs a failed circle-list request with the Volley error text; nothing on screen changes.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class CircleErrorLogListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: " + error.toString());
    }
}
