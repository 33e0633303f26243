/*
 * Registration request whose reply GsonRequest parses into ResponseJSON. getParams reads mobile,
 * code and password from the activity's fields when Volley asks for the body, not at construction,
 * so those fields must be set before the request is dispatched.
 */
package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class RegisterRequest extends GsonRequest<ResponseJSON> {
  final RegisterActivity activity;

  RegisterRequest(RegisterActivity target, int method, String url, Response.Listener listener,
      Response.ErrorListener errorListener, Class clazz) {
    super(method, url, listener, errorListener, clazz);
    this.activity = target;
  }

  @Override
  protected Map<String, String> getParams() {
    Map<String, String> map = new HashMap<>();
    map.put("mobile", activity.accountValue);
    map.put("code", activity.smsCode);
    map.put("password", activity.passwordMd5);
    return map;
  }
}
