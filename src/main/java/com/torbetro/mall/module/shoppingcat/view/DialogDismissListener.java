/*
 * Runs whenever the delete dialog closes, by either button or otherwise, and calls deleteItem only
 * after a confirm. The flag is cleared first so that a later dismissal cannot delete again.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final ShoppingFragment fragment;

    DialogDismissListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (fragment.deleteConfirmed) {
            fragment.deleteConfirmed = false;
            fragment.deleteItem();
        }
    }
}
