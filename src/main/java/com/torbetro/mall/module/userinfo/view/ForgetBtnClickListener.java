/*
 * Hands each debounced click to ForgetActivity.onClick along with the clicked view; the binder is
 * stored in a field but never read here.
 */
package com.torbetro.mall.module.userinfo.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetBtnClickListener extends DebouncingOnClickListener {
    final ForgetActivity$$ViewBinder binder;
    final ForgetActivity activity;

    ForgetBtnClickListener(ForgetActivity$$ViewBinder binder, ForgetActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
