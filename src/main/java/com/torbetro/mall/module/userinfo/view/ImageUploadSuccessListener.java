/*
 * Handles the server's reply to an image upload. Only code "000" refetches the profile through
 * fetchUserInfo and toasts success; any other code toasts failure.
 */
package com.torbetro.mall.module.userinfo.view;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class ImageUploadSuccessListener implements Response.Listener<ResponseJSON> {
    final InfoActivity activity;

    ImageUploadSuccessListener(InfoActivity activity) {
        this. activity = activity;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {
        // This logs every reply, successful or not, at error level before the code is checked.
        Log.e("hhhh", "getErrorMessage: " + response.getErrorMessage());
        if (response.getErrorCode().equals("000")) {
            activity.fetchUserInfo();
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
        }
    }
}
