/*
 * Forwards debounced clicks on WebActivity's home view to WebActivity.onClick, which simply leaves
 * the screen.
 */
package com.torbetro.mall.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebHomeClickListener extends DebouncingOnClickListener {
    final WebActivity$$ViewBinder binder;

    final WebActivity activity;

    WebHomeClickListener(WebActivity$$ViewBinder binder, WebActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
