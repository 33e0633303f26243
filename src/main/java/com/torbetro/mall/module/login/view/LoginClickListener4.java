package com.torbetro.mall.module.login.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to LoginActivity.onClick; the view binder is only stored, never used.
 */
class LoginClickListener4 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder target;
  final LoginActivity activity;

  LoginClickListener4(LoginActivity$$ViewBinder viewBin, LoginActivity target) {
    this.target = viewBin;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
