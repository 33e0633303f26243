package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

class LoginErrorListener implements Response.ErrorListener {
  final LoginActivity activity;

  LoginErrorListener(LoginActivity target) {
    this.activity = target;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Volley network and HTTP failures end here: a toast, and the button comes back.
    ToastUtils.show("\u7f51\u7edc\u5f02\u5e38");
    activity.hideAndEnable(activity.progressBar, activity.btn);
  }
}
