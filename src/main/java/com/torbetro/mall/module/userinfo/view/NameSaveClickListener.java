/*
 * Forwards a debounced click on the save view to NameActivity.onClick, where the toolbar_btn id
 * leads to submitName. A burst of taps that lands before the debouncer re-enables therefore
 * submits once.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NameSaveClickListener extends DebouncingOnClickListener {
    final NameActivity$$ViewBinder binder;
    final NameActivity activity;

    NameSaveClickListener(NameActivity$$ViewBinder binder, NameActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
