/*
 * Handles the server's reply to an InfoActivity update. Code "000" toasts success and then
 * refetches the profile through fetchUserInfo; any other code only toasts failure.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class InfoUpdateSuccessListener implements Response.Listener<ResponseJSON> {
    final InfoActivity activity;

    InfoUpdateSuccessListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {
        // A non-"000" reply leaves the shown data untouched, the same as a network error.
        if (response.getErrorCode().equals("000")) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            activity.fetchUserInfo();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
