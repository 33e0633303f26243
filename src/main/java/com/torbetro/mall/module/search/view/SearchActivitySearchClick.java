/*
 * Debounced click handler for the search screen's search control; each accepted click is handed,
 * with the clicked view, to SearchActivity.onClick.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchActivitySearchClick extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;final SearchActivity activity;

  SearchActivitySearchClick( SearchActivity$$ViewBinder binder,SearchActivity activity) {
    this.activity=activity;
    this.binder=binder;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
