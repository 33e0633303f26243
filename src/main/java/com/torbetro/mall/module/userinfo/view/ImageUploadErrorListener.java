/*
 * Shows a fixed failure toast when the image upload fails at the network level. Unlike a
 * successful reply, it does not refetch the user info.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageUploadErrorListener implements Response.ErrorListener {
    final InfoActivity activity;

    ImageUploadErrorListener(InfoActivity activity) {
        this. activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
