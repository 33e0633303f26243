/*
 * Forwards a debounced tap on the toolbar back arrow to the activity's shared onClick, which calls
 * onBackPressed for that view id.
 */
package com.torbetro.mall.module.bbs.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishBackClickListener extends DebouncingOnClickListener {
  final PublishActivity$$ViewBinder binder;
  final PublishActivity activity;

  PublishBackClickListener(PublishActivity$$ViewBinder publishActivity$$ViewBinder, PublishActivity publishActivity) {
    binder = publishActivity$$ViewBinder;
    activity = publishActivity;
  }

  @Override
  public void doClick(View view) {
    // The debouncing base class drops rapid repeat taps before this runs.
    activity. onClick(view);
  }
}
