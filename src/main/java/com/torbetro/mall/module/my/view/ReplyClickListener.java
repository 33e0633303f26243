/*
 * After DebouncingOnClickListener filters out rapid repeat clicks, each click goes to
 * MyFragment.onClick with the clicked view, so a single handler there can branch on which view was
 * tapped.
 */
package com.torbetro.mall.module.my.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyClickListener extends DebouncingOnClickListener {
  private final MyFragment$$ViewBinder binder;
  private final MyFragment fragment;

  ReplyClickListener(MyFragment$$ViewBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
