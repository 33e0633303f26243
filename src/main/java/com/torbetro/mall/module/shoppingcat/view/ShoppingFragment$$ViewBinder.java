/*
 * Connects ShoppingFragment to its layout. bind looks up the recycler view, empty-state view, cart
 * panel, total-price text and select-all checkbox by id and stores them in the fragment. It then
 * gives four clickable views debounced listeners, each forwarding to the fragment's onClick. The
 * returned FragmentUnbinder keeps those views so that unbind can detach their listeners and null
 * the fragment's fields.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torbetro.mall.R;

public class ShoppingFragment$$ViewBinder<T extends ShoppingFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder,
                         final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent, naming the description string in its
        // error. castView checks that the view fits the field's type.
        target.shoppingRv = finder.castView(finder.findRequiredView(source,
                R.id.shopping_rv, "field 'shoppingRv'"), R.id.shopping_rv, "field 'shoppingRv'");
        target.shoppingKong = finder.findRequiredView(source,
                R.id.shopping_kong, "field 'shoppingKong'");
        target.shoppingCat = finder.findRequiredView(source,
                R.id.shopping_cat, "field 'shoppingCat'");
        target.totalPrices = finder.castView(finder.findRequiredView(source,
                R.id.shopping_totalPrices, "field 'totalPrices'"), R.id.shopping_totalPrices,
                "field 'totalPrices'");
        View view;
        view = finder.findRequiredView(source,
                R.id.shopping_checkbox_all, "field 'checkAll' and method 'onClick'");
        target.checkAll = finder.castView(view, R.id.shopping_checkbox_all, "field 'checkAll'");
        // Only checkAll becomes a fragment field. The unbinder keeps this view and the other three
        // clickable ones so that their listeners can be removed later.
        unbinder.checkAllView = view;
        view.setOnClickListener(new CheckAllClickListener(this, target));
        view = finder.findRequiredView(source, R.id.shopping_buy, "method 'onClick'");
        unbinder.buyView = view;
        view.setOnClickListener(
                new BuyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.shopping_start_buy, "method 'onClick'");
        unbinder.startBuyView = view;
        view.setOnClickListener(
                new StartBuyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.shopping_qx, "method 'onClick'");
        unbinder.qxView = view;
        view.setOnClickListener(
                new QxClickListener(this, target));
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends ShoppingFragment>
            implements Unbinder {
        private T target;
        View checkAllView;
        View buyView;
        View startBuyView;
        View qxView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target marks the bound state: it is non-null until the first unbind, so a second
            // call throws instead of touching a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
            target.shoppingRv = null;
            target.shoppingKong = null;
            target.shoppingCat = null;
            target.totalPrices = null;
            checkAllView.setOnClickListener(null);
            target.checkAll = null;
            buyView.setOnClickListener(null);
            startBuyView.setOnClickListener(null);
            qxView.setOnClickListener(null);
        }
    }
}
