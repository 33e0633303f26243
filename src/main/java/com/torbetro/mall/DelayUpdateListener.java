/*
 * Postpone button that closes the update dialog and reports a user cancel to the update library;
 * installConfirmed stays false, so nothing is installed.
 */
package com.torbetro.mall;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DelayUpdateListener implements OnBtnClickL {

    final UpdateDialogCreator creator;
    final NormalDialog dialog;

    DelayUpdateListener(UpdateDialogCreator creator, NormalDialog dialog) {
        this.creator = creator;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
        creator.sendUserCancel();
    }
}
