/*
 * After DebouncingOnClickListener filters out rapid repeat clicks, each click calls
 * ShowHeadPic.onClick with no arguments, so the clicked view itself is not passed on.
 */
package com.torbetro.mall.module.my.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowHeadPicClickListener extends DebouncingOnClickListener {
  private final ShowHeadPic$$ViewBinder binder;
  private final ShowHeadPic activity;

  ShowHeadPicClickListener(ShowHeadPic$$ViewBinder binder, ShowHeadPic activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
