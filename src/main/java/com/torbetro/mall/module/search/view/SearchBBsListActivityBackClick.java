/*
 * Debounced back-control click handler for SearchBBsListActivity; each accepted click is
 * forwarded, with its view, to the activity's onClick method.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBBsListActivityBackClick extends DebouncingOnClickListener {
  final SearchBBsListActivity$$ViewBinder binder;final SearchBBsListActivity activity;

  SearchBBsListActivityBackClick( SearchBBsListActivity$$ViewBinder binder,SearchBBsListActivity activity) {
    this.activity=activity;
    this.binder=binder;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
