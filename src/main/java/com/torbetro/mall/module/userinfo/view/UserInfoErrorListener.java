/*
 * Logs a failed profile fetch under the tag InfoActivity, together with the error's text. No toast
 * is shown, and the displayed profile is kept.
 */
package com.torbetro.mall.module.userinfo.view;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UserInfoErrorListener implements Response.ErrorListener {
    final InfoActivity activity;

    UserInfoErrorListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("InfoActivity", "onErrorResponse: " + error.toString());
    }
}
