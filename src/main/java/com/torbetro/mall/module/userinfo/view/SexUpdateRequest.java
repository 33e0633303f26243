/*
 * Posts the chosen sex code with MyApp's userId and token. GsonRequest parses the reply into
 * ResponseJSON.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class SexUpdateRequest extends GsonRequest<ResponseJSON> {
    final SexActivity activity;

    SexUpdateRequest(SexActivity activity, int method, String url, Response.Listener<ResponseJSON> listener,
                                    Response.ErrorListener errorListener, Class<ResponseJSON> clazz) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        // Read at send time and turned into text, so a value of 1 set by the radio group goes out
        // as "1".
        params.put("sex", activity.sex + "");
        return params;
    }
}
