package com.torbetro.mall.module.login.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to RegisterActivity.onClick; the view binder is only stored, never
 * used.
 */
class RegisterClickListener3 extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder target;
  final RegisterActivity activity;

  RegisterClickListener3(RegisterActivity$$ViewBinder viewBin, RegisterActivity target) {
    this.target = viewBin;
    this.activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
