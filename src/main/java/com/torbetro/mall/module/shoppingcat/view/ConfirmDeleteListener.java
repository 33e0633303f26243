/*
 * Handler for the delete dialog's second button. It raises deleteConfirmed before dismissing,
 * because the dismissal triggers DialogDismissListener, which reads that flag to decide on
 * deleteItem.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.util.Log;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ConfirmDeleteListener implements OnBtnClickL {
    final ShoppingFragment fragment;
    final NormalDialog dialog;

    ConfirmDeleteListener(ShoppingFragment fragment, NormalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        fragment.deleteConfirmed = true;
        Log.e("ShoppingFragment", "r: " + fragment.deleteConfirmed);
        dialog.dismiss();
    }
}
