/*
 * Handles the reply to a sex update. Code "000" toasts success and leaves the screen through
 * onBackPressed; any other code toasts failure and keeps the screen open for another try.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class SexUpdateSuccessListener implements Response.Listener<ResponseJSON> {
    final SexActivity activity;

    SexUpdateSuccessListener(SexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {
        if (response.getErrorCode().equals("000")) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            activity.onBackPressed();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
