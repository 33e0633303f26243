/*
 * Request for the current user's profile, parsed into UserInfoJSON. It also passes a cacheKey to
 * GsonRequest and posts only userId and token from MyApp.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class UserInfoRequest extends GsonRequest<UserInfoJSON> {
    final InfoActivity activity;

    UserInfoRequest(InfoActivity activity, String cacheKey, int method, String url,
                           Response.Listener<UserInfoJSON> listener, Response.ErrorListener errorListener,
                           Class<UserInfoJSON> clazz) {
        // The arguments here are cacheKey, method, url, unlike the method, url order of the other
        // requests.
        super(cacheKey, method, url, listener, errorListener, clazz);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // The body holds only this pair, read from MyApp when Volley builds it. A token changed
        // after construction is therefore still picked up.
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        return params;
    }
}
