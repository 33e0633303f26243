/*
 * Passes each debounced click on the my_order view to MyFragment.onClick, which sends the user to
 * login when no token is set.
 */
package com.torbetro.mall.module.my.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
  final MyFragment$$ViewBinder binder;

  final MyFragment fragment;

  OrderClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
