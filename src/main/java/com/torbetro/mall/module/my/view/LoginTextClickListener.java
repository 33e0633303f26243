/*
 * Passes each debounced click on the my_login_text view to MyFragment.onClick, which sends the
 * user to login when no token is set.
 */
package com.torbetro.mall.module.my.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginTextClickListener extends DebouncingOnClickListener {
  final MyFragment$$ViewBinder binder;

  final MyFragment fragment;

  LoginTextClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
