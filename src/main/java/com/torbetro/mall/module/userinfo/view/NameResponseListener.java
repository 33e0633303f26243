/*
 * Handles a parsed reply to the name update. An errorCode of exactly "000" counts as success: it
 * shows the success toast and leaves the screen. Any other code shows the failure toast and keeps
 * the user editing.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class NameResponseListener implements Response.Listener<ResponseJSON> {
    final NameActivity activity;

    NameResponseListener(NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleSaveResult(response);
    }

    public void handleSaveResult(ResponseJSON res) {
        if (res.getErrorCode().equals("000")) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
