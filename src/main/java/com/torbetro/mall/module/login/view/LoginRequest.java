/*
 * Builds the login string request: the caller's method, URL and listeners go to StringRequest, and
 * getParams supplies the userName and password form fields from values captured at construction.
 */
package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {
  final LoginActivity activity;

  final String userName;

  final String passwordMd5;

  LoginRequest(LoginActivity target, int method, String url, Response.Listener listener,
      Response.ErrorListener errorListener, String userNameString, String passwordMd5) {
    super(method, url, listener, errorListener);
    this.activity = target;
    this.userName = userNameString;
    this.passwordMd5 = passwordMd5;
  }

  @Override
  protected Map<String, String> getParams() {
    // A new map on each call; Volley reads getParams when it encodes a POST or PUT body.
    Map<String, String> map = new HashMap<>();
    map.put("userName", userName);
    map.put("password", passwordMd5);
    return map;
  }
}
