/*
 * Handles a failed registration request: hides the progress bar and re-enables the button through
 * hideAndEnable first, then shows a short toast with the activity as context.
 */
package com.torbetro.mall.module.login.view;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {
  final RegisterActivity activity;

  RegisterErrorListener(RegisterActivity target) {
    this.activity = target;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.hideAndEnable(activity.progressBar, activity.btn);
    Toast.makeText(activity, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT).show();
  }
}
