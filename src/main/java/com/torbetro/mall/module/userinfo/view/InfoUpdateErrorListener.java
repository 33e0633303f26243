package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows a fixed failure toast when an InfoActivity update fails at the network level. The profile
 * is not refetched, so the shown data stays as it was.
 */
class InfoUpdateErrorListener implements Response.ErrorListener {
    final InfoActivity activity;

    InfoUpdateErrorListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
