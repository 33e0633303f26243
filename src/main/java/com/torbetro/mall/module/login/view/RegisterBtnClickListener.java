/*
 * Passes every click on its bound view into RegisterActivity.onClick with that view, letting the
 * activity choose the action; the debouncing base class filters rapid repeats.
 */
package com.torbetro.mall.module.login.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterBtnClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterBtnClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
