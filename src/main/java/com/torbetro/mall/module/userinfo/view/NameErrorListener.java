/*
 * Shows the failure toast when Volley reports an error for the name update instead of a parsed
 * reply. Unlike a success, this leaves the edit screen open.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NameErrorListener implements Response.ErrorListener {
    final NameActivity activity;

    NameErrorListener(NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
