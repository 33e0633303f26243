/*
 * Error callback for the head-circle load; it only logs the error and leaves the HotCircleAdapter
 * data as it was.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class HeadCircleErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: " + error.toString());
    }
}
