/*
 * Builds the Volley form request that resets a password. It posts ForgetActivity's account,
 * smsCode and confirmPassword as mobile, code and newPassword, and GsonRequest parses the reply
 * into ResponseJSON.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class ForgetPasswordRequest extends GsonRequest<ResponseJSON> {
    final ForgetActivity activity;

    ForgetPasswordRequest(ForgetActivity activity, int method, String url, Response.Listener<ResponseJSON> listener,
                                      Response.ErrorListener errorListener, Class<ResponseJSON> clazz) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
    }

    /**
     * Volley calls getParams while it builds the body of a POST or PUT, so the three fields are
     * read at send time, not at construction. Edits made in between are what get sent.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", activity.account);
        params.put("code", activity.smsCode);
        params.put("newPassword", activity.confirmPassword);
        return params;
    }
}
