package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.UserInfoJSON;

class UserInfoSuccessListener implements Response.Listener<UserInfoJSON> {
    final InfoActivity activity;

    UserInfoSuccessListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserInfoJSON response) {
        handleResponse(response);
    }

    public void handleResponse(UserInfoJSON response) {
        // A refused reply (e.g. an expired session) has no return object: the shown profile stays.
        if (response.getReturnObject() == null) return;
        // Both the whole response and its return object are stored before bindUserInfo is called.
        activity.userInfo = response;
        activity.userInfoBean = response.getReturnObject();
        activity.bindUserInfo();
    }
}
