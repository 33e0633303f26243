/*
 * Cancel button that dismisses without setting confirmed, so the dismiss listener calls
 * onCancelDismiss.
 */
package com.torbetro.mall;

import com.flyco.dialog.listener.OnBtnClickL;

class DismissDialogListener implements OnBtnClickL {

    final AbstractActivity activity;

    DismissDialogListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBtnClick() {
        activity.dialog.dismiss();
    }
}
