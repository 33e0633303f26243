package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class UserInfoRequest extends GsonRequest<UserInfoJSON> {
    final InfoActivity activity;

    UserInfoRequest(InfoActivity activity, String url, int method, String cacheKey,
                           Response.Listener<UserInfoJSON> listener, Response.ErrorListener errorListener,
                           Class<UserInfoJSON> clazz) {
        // The arguments here are url, method, cacheKey, unlike the method, url order of the other
        // requests.
        super(url, method, cacheKey, listener, errorListener, clazz);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        return params;
    }
}
