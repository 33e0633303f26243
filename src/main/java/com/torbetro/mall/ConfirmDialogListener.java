/*
 * Confirm button that sets confirmed before dismissing, since the dismiss listener reads that flag
 * to call onConfirmDismiss.
 */
package com.torbetro.mall;

import com.flyco.dialog.listener.OnBtnClickL;

class ConfirmDialogListener implements OnBtnClickL {

    final AbstractActivity activity;

    ConfirmDialogListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBtnClick() {
        activity.confirmed = true;
        activity.dialog.dismiss();
    }
}
