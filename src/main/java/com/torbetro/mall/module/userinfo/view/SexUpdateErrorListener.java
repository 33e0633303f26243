/*
 * Shows a fixed failure toast when the sex update fails at the network level. Unlike a successful
 * reply, it leaves SexActivity open.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SexUpdateErrorListener implements Response.ErrorListener {
    final SexActivity activity;

    SexUpdateErrorListener(SexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
