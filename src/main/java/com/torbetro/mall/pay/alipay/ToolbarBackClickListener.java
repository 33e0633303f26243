/*
 * Forwards a debounced click on the toolbar back button to PayDemoActivity.onClick, whose
 * toolbar_back case calls onBackPressed; rapid repeat clicks are dropped.
 */
package com.torbetro.mall.pay.alipay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolbarBackClickListener extends DebouncingOnClickListener {
    final PayDemoActivity$$ViewBinder binder;
    final PayDemoActivity activity;

    ToolbarBackClickListener(PayDemoActivity$$ViewBinder binder, PayDemoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
