/*
 * Passes a debounced click straight through to InfoActivity.onClick and adds no logic of its own.
 * Changes to the action belong in that method.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InfoNickClickListener extends DebouncingOnClickListener {
    final InfoActivity$$ViewBinder binder;
    final InfoActivity activity;

    InfoNickClickListener(InfoActivity$$ViewBinder binder, InfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
