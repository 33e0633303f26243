/*
 * Forwards taps on the select-all checkbox to ShoppingFragment.onClick once the debouncing base
 * has let the click through; rapid repeats are dropped.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckAllClickListener extends DebouncingOnClickListener {
    final ShoppingFragment$$ViewBinder binder;
    final ShoppingFragment fragment;

    CheckAllClickListener(
            ShoppingFragment$$ViewBinder binder, ShoppingFragment target) {
        this.binder = binder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
