/*
 * Forwards a click on the classify toolbar to the activity's onClick, which opens the search
 * screen; DebouncingOnClickListener drops clicks that come too soon after another.
 */
package com.torbetro.mall.module.classify.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final ClassifyActivity$$ViewBinder binder;
  final  ClassifyActivity activity;

  SearchClickListener( ClassifyActivity$$ViewBinder binder,  ClassifyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
   public void doClick(View view) {
    activity.onClick(view);
  }
}
