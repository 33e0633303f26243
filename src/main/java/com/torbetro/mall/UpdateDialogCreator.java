/*
 * Supplies the dialog the update library shows for a downloaded update. The content lists the app
 * name, version name and update notes, left-aligned. The left button dismisses and reports a user
 * cancel. The right button sets installConfirmed and dismisses, and the dismiss listener then
 * installs the file at filePath.
 */
package com.torbetro.mall;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.flyco.dialog.widget.NormalDialog;

import org.lzh.framework.updatepluginlib.creator.InstallCreator;

class UpdateDialogCreator extends InstallCreator {

    final MyApp app;

    UpdateDialogCreator(MyApp app) {
        this.app = app;
    }

    @Override
    public Dialog create(org.lzh.framework.updatepluginlib.model.Update updateInfo, String filePath, Activity activity) {
        final NormalDialog dialog = new NormalDialog(activity);
        // The color comes from the application's resources, not the activity's.
        int current_color = app.getResources().getColor(R.color.sale_price);
        dialog.titleTextColor(current_color).style(1).titleTextSize(18F)
                .title("新版本已更新完成，点击安装")
                .cornerRadius(0).content(app.appName + "\n" + updateInfo.getVersionName() + "\n" + updateInfo.getUpdateContent())
                .contentGravity(Gravity.LEFT)
                .showAnim(new com.flyco.animation.BounceEnter.BounceLeftEnter()).dismissAnim(new com.flyco.animation.SlideExit.SlideLeftExit())
                .btnText("暂不安装", "立即安装")
                .setOnBtnClickL(new DelayUpdateListener(this, dialog), new InstallNowListener(this, dialog));
        dialog.setOnDismissListener(new UpdateDismissListener(this, filePath));
        return dialog;
    }
}
