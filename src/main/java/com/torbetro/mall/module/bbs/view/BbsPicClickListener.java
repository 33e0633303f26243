/*
 * Forwards a debounced tap on the avatar to the fragment's shared onClick, which branches on the
 * view id.
 */
package com.torbetro.mall.module.bbs.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BbsPicClickListener extends DebouncingOnClickListener {
  final BbsFragment$$ViewBinder binder;
  final BbsFragment fragment;

  BbsPicClickListener(BbsFragment$$ViewBinder bbsFragment$$ViewBinder, BbsFragment bbsFragment) {
    binder = bbsFragment$$ViewBinder;
    fragment = bbsFragment;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class drops rapid repeat taps before this runs.
    fragment. onClick(view);
  }
}
