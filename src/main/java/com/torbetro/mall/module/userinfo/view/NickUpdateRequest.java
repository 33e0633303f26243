/*
 * Sends the nickname typed in NickActivity together with MyApp's userId and token. GsonRequest
 * parses the reply into ResponseJSON.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.TextViewHelper;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class NickUpdateRequest extends GsonRequest<ResponseJSON> {
    final NickActivity activity;

    NickUpdateRequest(NickActivity activity, int method, String url, Response.Listener<ResponseJSON> listener,
                             Response.ErrorListener errorListener, Class<ResponseJSON> clazz) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        // Read from myInfoEt through TextViewHelper.getTrimmedText when Volley builds the body, so
        // it reflects the field's text at send time rather than at construction.
        params.put("nickname", TextViewHelper.getTrimmedText(activity.myInfoEt));
        return params;
    }
}
