/*
 * Toasts the server's errorMessage for every parsed registration response and restores the
 * progress bar and button; only errorCode "000" then closes the screen through onBackPressed.
 */
package com.torbetro.mall.module.login.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

class RegisterResponseListener implements Response.Listener<ResponseJSON> {
  final RegisterActivity activity;

  RegisterResponseListener(RegisterActivity target) {
    this.activity = target;
  }

  @Override
  public void onResponse(ResponseJSON json) {
    String errorMessage = json.getErrorMessage();
    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    activity.hideAndEnable(activity.progressBar, activity.btn);
    if (json.getErrorCode().equals("000")) {
      activity.onBackPressed();
    }
  }
}
