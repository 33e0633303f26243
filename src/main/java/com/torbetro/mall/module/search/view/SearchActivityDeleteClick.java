/*
 * Debounced click handler for the search screen's delete control; each accepted click passes the
 * clicked view on to SearchActivity.onClick.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivityDeleteClick extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;final SearchActivity activity;

  SearchActivityDeleteClick( SearchActivity$$ViewBinder binder,SearchActivity activity) {
    this.activity=activity;
    this.binder=binder;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
