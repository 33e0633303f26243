/*
 * Shows a fixed failure toast when the nickname update fails at the network level. Nothing here
 * closes NickActivity.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NickErrorListener implements Response.ErrorListener {
    final NickActivity activity;

    NickErrorListener(NickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
