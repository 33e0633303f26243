// Stand-in for the update library's install creator (org.lzh.framework.updatepluginlib.creator.InstallCreator): the app makes the install dialog; this installs or reports the user's cancel.
package org.lzh.framework.updatepluginlib.creator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

public abstract class InstallCreator {

    private Context context;

    /** The dialog that offers to install the package downloaded to filePath. */
    public abstract Dialog create(Update update, String filePath, Activity activity);

    /** Makes the app's dialog and shows it. */
    public final void show(Update update, String filePath, Activity activity) {
        context = activity.getApplicationContext();
        Dialog dialog = create(update, filePath, activity);
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Asks the platform to install the package file. */
    public void sendToInstall(String filePath) {
        File file = new File(filePath);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The user declined the install. */
    public void sendUserCancel() {
        org.lzh.framework.updatepluginlib.callback.UpdateCheckCB checkCallback = UpdateConfig.getConfig().checkCallback;
        if (checkCallback != null) {
            checkCallback.onUserCancel();
        }
    }
}
