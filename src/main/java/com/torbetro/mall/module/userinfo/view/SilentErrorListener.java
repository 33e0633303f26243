/*
 * Error listener for InfoActivity requests that ignores every failure: no toast, no log, and
 * nothing on the activity changes.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SilentErrorListener implements Response.ErrorListener {
    final InfoActivity activity;

    SilentErrorListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
