/*
 * Install button that sets installConfirmed on the app, stores the "isFirst" flag in preferences
 * and dismisses, leaving the install itself to UpdateDismissListener.
 */
package com.torbetro.mall;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class InstallNowListener implements OnBtnClickL {

    final UpdateDialogCreator creator;
    final NormalDialog dialog;

    InstallNowListener(UpdateDialogCreator creator, NormalDialog dialog) {
        this.creator = creator;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        creator.app.installConfirmed = true;
        MyApp.preferences.putFlag("isFirst");
        dialog.dismiss();
    }
}
