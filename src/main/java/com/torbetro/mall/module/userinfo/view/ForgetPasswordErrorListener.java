/*
 * Handles a failed network call from the forgotten-password screen by showing a short fixed toast.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForgetPasswordErrorListener implements Response.ErrorListener {
    final ForgetActivity activity;

    ForgetPasswordErrorListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        // hideAndEnable gets the same progressBar and btn as on the success path, so both outcomes
        // reset the same two views.
        activity.hideAndEnable(activity.progressBar, activity.btn);
    }
}
