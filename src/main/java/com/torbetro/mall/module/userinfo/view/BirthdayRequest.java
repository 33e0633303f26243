/*
 * Sends a birthday change to the server. The Volley request carries the user id and token from the
 * MyApp fields plus the birthday string fixed when the request was built. GsonRequest parses the
 * reply into ResponseJSON for whatever listeners the caller passes in.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class BirthdayRequest extends GsonRequest<ResponseJSON> {
    final InfoActivity activity;
    final String birthday;

    BirthdayRequest(InfoActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class clazz, String birthday) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
        this.birthday = birthday;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        params.put("birthday", birthday);
        return params;
    }
}
