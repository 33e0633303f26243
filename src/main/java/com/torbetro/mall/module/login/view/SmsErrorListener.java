/*
 * On a failed SMS-code request, shows a toast and resets the code button to unchecked and enabled
 * with its retry text, and sets countdownSeconds back to 60, the same reset SmsCountdownTask does
 * after reaching zero.
 */
package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

class SmsErrorListener implements Response.ErrorListener {
  final RegisterActivity activity;

  SmsErrorListener(RegisterActivity target) {
    this.activity = target;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtils.show("\u7f51\u7edc\u5f02\u5e38");
    activity.getSmsCode.setChecked(false);
    activity.getSmsCode.setEnabled(true);
    activity.getSmsCode.setText("\u91cd\u65b0\u53d1\u9001");
    activity.countdownSeconds = 60;
  }
}
