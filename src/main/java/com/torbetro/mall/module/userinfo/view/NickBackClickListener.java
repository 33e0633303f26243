/*
 * Forwards a debounced click on the back view to NickActivity.onClick, whose toolbar_back case
 * calls onBackPressed.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickBackClickListener extends DebouncingOnClickListener {
    final NickActivity$$ViewBinder binder;
    final NickActivity activity;

    NickBackClickListener(NickActivity$$ViewBinder binder, NickActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
