/*
 * Passes the method, URL, listeners and result class straight to GsonRequest and keeps the number
 * for getParams.
 */
package com.torbetro.mall.module.userinfo.sms;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to send an SMS code to the given mobile number.
 */
final class SmsCodeRequest extends GsonRequest<ResponseJSON> {
    final String phoneNum;

    SmsCodeRequest(int method, String url, Response.Listener<ResponseJSON> listener,
                   Response.ErrorListener errorListener, Class<ResponseJSON> clazz, String phoneNum) {
        super(method, url, listener, errorListener, clazz);
        this.phoneNum = phoneNum;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // A new map is built on each call and holds just the mobile entry, so no other parameters
        // are added to this request here.
        params.put("mobile", phoneNum);
        return params;
    }
}
