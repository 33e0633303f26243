/*
 * Handles the raw login response body: on errorCode "000" it parses the body into UserInfoJSON,
 * saves it with the captured user name and password, and leaves the screen; otherwise, or when the
 * body does not parse as JSON, it shows a toast and restores the progress bar and button through
 * hideAndEnable.
 */
package com.torbetro.mall.module.login.view;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<String> {
  final LoginActivity activity;

  final String userName;

  final String password;

  LoginResponseListener(LoginActivity target, String userNameString,
      String passwordString) {
    this.activity = target;
    this.userName = userNameString;
    this.password = passwordString;
  }

  @Override
  public void onResponse(String response) {
    try {
      // Only errorCode "000" counts as success. A body that is not JSON or has no errorCode throws
      // JSONException, which ends like a failed request.
      if (new JSONObject(response).getString("errorCode").equals("000")) {
        // The same string is parsed twice: once as a JSONObject for the code, then by Gson into
        // the typed model.
        UserInfoJSON json = new Gson().fromJson(response, UserInfoJSON.class);
        activity.saveLoginInfo(userName, password, json);
        activity.onBackPressed();
      } else {
        ToastUtils.show("\u8d26\u53f7\u6216\u5bc6\u7801\u9519\u8bef");
        activity.btn.setEnabled(true);
        activity.hideAndEnable(activity.progressBar, activity.btn);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      ToastUtils.show("\u7f51\u7edc\u5f02\u5e38");
      activity.hideAndEnable(activity.progressBar, activity.btn);
    }
  }
}
