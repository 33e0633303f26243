/*
 * For any parsed reply, whatever its errorCode, shows the server message in a toast, disables the
 * code button and calls activity.startCountdown.
 */
package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.ToastUtils;

class SmsResponseListener implements Response.Listener<ResponseJSON> {
  final RegisterActivity activity;

  SmsResponseListener(RegisterActivity target) {
    this.activity = target;
  }

  @Override
  public void onResponse(ResponseJSON json) {
    ToastUtils.show(json.getErrorMessage());
    activity.getSmsCode.setEnabled(false);
    activity.startCountdown();
  }
}
