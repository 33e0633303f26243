/*
 * Forwards a debounced click on the save view to NickActivity.onClick, whose toolbar_btn case runs
 * submitNick. Taps arriving before the debouncer re-enables are dropped.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickSaveClickListener extends DebouncingOnClickListener {
    final NickActivity$$ViewBinder binder;
    final NickActivity activity;

    NickSaveClickListener(NickActivity$$ViewBinder binder, NickActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
