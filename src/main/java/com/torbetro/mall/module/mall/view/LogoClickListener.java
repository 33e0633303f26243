/*
 * Passes each click on the logo view to MallFragment.onClick once the debouncing base class lets
 * it through; the fragment then chooses the screen to open by view id.
 */
package com.torbetro.mall.module.mall.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickListener extends DebouncingOnClickListener {
  final MallFragment$$ViewBinder binder;

  final MallFragment fragment;

  LogoClickListener(MallFragment$$ViewBinder binder, MallFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
