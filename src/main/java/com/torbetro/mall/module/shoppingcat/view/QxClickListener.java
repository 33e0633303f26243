/*
 * Forwards taps on the shopping_qx view to ShoppingFragment.onClick, which toggles the select-all
 * checkbox for it. The debouncing base drops repeated clicks.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QxClickListener extends DebouncingOnClickListener {
    final ShoppingFragment$$ViewBinder binder;
    final ShoppingFragment fragment;

    QxClickListener(
            ShoppingFragment$$ViewBinder binder, ShoppingFragment target) {
        this.binder = binder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
