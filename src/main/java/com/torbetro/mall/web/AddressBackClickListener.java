/*
 * Forwards debounced clicks on the address screen's back view to AddressWebActivity.onClick, which
 * picks the action from the clicked view's id; the binder reference is stored but not used here.
 */
package com.torbetro.mall.web;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressBackClickListener extends DebouncingOnClickListener {
    final AddressWebActivity$$ViewBinder binder;

    final AddressWebActivity activity;

    AddressBackClickListener(AddressWebActivity$$ViewBinder binder, AddressWebActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
