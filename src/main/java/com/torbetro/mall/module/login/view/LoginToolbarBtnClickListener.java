/*
 * Forwards each click on its bound view to LoginActivity.onClick, passing the view so the activity
 * branches on it; repeated clicks are filtered by the debouncing base class.
 */
package com.torbetro.mall.module.login.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginToolbarBtnClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  LoginToolbarBtnClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
