/*
 * Forwards debounced clicks on WebActivity's text button to WebActivity.onClick, which chooses an
 * address action from the page title.
 */
package com.torbetro.mall.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnTextClickListener extends DebouncingOnClickListener {
    final WebActivity$$ViewBinder binder;

    final WebActivity activity;

    BtnTextClickListener(WebActivity$$ViewBinder binder, WebActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
