/*
 * Handler for the delete dialog's first button. It logs the current deleteConfirmed value and
 * closes the dialog without raising the flag, so DialogDismissListener deletes nothing.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.util.Log;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelDeleteListener implements OnBtnClickL {
    final ShoppingFragment fragment;
    final NormalDialog dialog;

    CancelDeleteListener(ShoppingFragment fragment, NormalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        Log.e("ShoppingFragment", "l: " + fragment.deleteConfirmed);
        dialog.dismiss();
    }
}
