/*
 * Debounced back-control click handler for SearchListActivity; each accepted click is forwarded,
 * with its view, to the activity's onClick method.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchListActivityBackClick extends DebouncingOnClickListener {
  final SearchListActivity$$ViewBinder binder;final SearchListActivity activity;

  SearchListActivityBackClick( SearchListActivity$$ViewBinder binder,SearchListActivity activity) {
    this.activity=activity;
    this.binder=binder;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
