/*
 * Handles a successful address delete response: shows the response's error-message text as a
 * toast, reloads the activity's starting url and restores the original button label.
 */
package com.torbetro.mall.web;

import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

//删除服务器信息
class DeleteAddressSuccessListener implements Response.Listener {
    final AddressWebActivity activity;

    DeleteAddressSuccessListener(AddressWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The raw listener receives Object, so the response is cast to ResponseJSON, the class the
        // request was built with.
        handleDeleteResponse((ResponseJSON) response);
    }

    public void handleDeleteResponse(ResponseJSON responseJSON) {
        Toast.makeText(activity,responseJSON.getErrorMessage(),Toast.LENGTH_SHORT).show();
        activity.web.loadUrl(activity.url);
        activity.toolbarBtn.setText(activity.btnName);
    }
}
