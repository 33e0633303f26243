/*
 * When run, adds the prebuilt GsonRequest to the shared MyApp.requestQueue; the registration call
 * does not start until this Runnable executes.
 */
package com.torbetro.mall.module.login.view;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.utils.GsonRequest;

class RegisterRequestEnqueuer implements Runnable {
  final RegisterActivity activity;

  final GsonRequest request;

  RegisterRequestEnqueuer(RegisterActivity target, GsonRequest request) {
    this.activity = target;
    this.request = request;
  }

  @Override
  public void run() {
    MyApp.requestQueue.add(request);
  }
}
