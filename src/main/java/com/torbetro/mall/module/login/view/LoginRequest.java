package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
  final LoginActivity activity;

  final String userName;

  final String password;

  LoginRequest(LoginActivity target, int method, String url, Response.Listener listener,
      Response.ErrorListener errorListener, String userNameString, String passwordString) {
    super(method, url, listener, errorListener);
    this.activity = target;
    this.userName = userNameString;
    this.password = passwordString;
  }

  @Override
  protected Map<String, String> getParams() {
    Map<String, String> map = new HashMap<>();
    map.put("userName", userName);
    map.put("password", password);
    return map;
  }
}
