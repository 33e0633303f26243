/*
 * Click handler for the shopping_buy view. ButterKnife's debouncing base ignores further clicks
 * until its posted re-enable runs, then doClick forwards to ShoppingFragment.onClick.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyClickListener extends DebouncingOnClickListener {
    final ShoppingFragment$$ViewBinder binder;
    final ShoppingFragment fragment;

    BuyClickListener(
            ShoppingFragment$$ViewBinder binder, ShoppingFragment target) {
        this.binder = binder;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
