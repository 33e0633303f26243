/*
 * Passes each debounced click on the toolbar view to MallFragment.onClick, which tells the toolbar
 * apart from the logo by view id.
 */
package com.torbetro.mall.module.mall.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolbarClickListener extends DebouncingOnClickListener {
  final MallFragment$$ViewBinder binder;

  final MallFragment fragment;

  ToolbarClickListener(MallFragment$$ViewBinder binder, MallFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
