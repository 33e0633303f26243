/*
 * Starts the install from the dismiss callback instead of the button, so it runs only after the
 * dialog is gone.
 */
package com.torbetro.mall;

import android.content.DialogInterface;

class UpdateDismissListener implements DialogInterface.OnDismissListener {

    final UpdateDialogCreator creator;
    final String filePath;

    UpdateDismissListener(UpdateDialogCreator creator, String filePath) {
        this.creator = creator;
        this.filePath = filePath;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //如果点击暂不安装或者点击立即安装或者点击取消按钮，都会触发onDismiss().
        //假如点击的是立即安装，执行安装
        if (creator.app.installConfirmed) {
            // The flag is reset first, so a later dismissal does not install again.
            creator.app.installConfirmed = false;
            creator.sendToInstall(filePath);
        }
    }


}
