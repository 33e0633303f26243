/*
 * When run, adds its prebuilt request to the app-wide MyApp.requestQueue, so the login call starts
 * only when this Runnable executes.
 */
package com.torbetro.mall.module.login.view;

import com.android.volley.toolbox.StringRequest;
import com.torbetro.mall.MyApp;

class LoginRequestEnqueuer implements Runnable {
  final LoginActivity activity;

  final StringRequest request;

  LoginRequestEnqueuer(LoginActivity target, StringRequest request) {
    this.activity = target;
    this.request = request;
  }

  @Override
  public void run() {
    MyApp.requestQueue.add(request);
  }
}
