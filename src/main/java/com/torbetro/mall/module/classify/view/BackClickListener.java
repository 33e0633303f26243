/*
 * Forwards clicks on the toolbar back view to the activity's onClick, with
 * DebouncingOnClickListener dropping clicks that come too soon after another.
 */
package com.torbetro.mall.module.classify.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ClassifyActivity$$ViewBinder binder;
  final  ClassifyActivity activity;

  BackClickListener( ClassifyActivity$$ViewBinder binder,  ClassifyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
   public void doClick(View view) {
    activity.onClick(view);
  }
}
