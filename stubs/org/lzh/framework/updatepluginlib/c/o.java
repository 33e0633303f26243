// Stand-in for the update library's install creator (org.lzh.framework.updatepluginlib.c.o): the app makes the install dialog; this installs or reports the user's cancel.
package org.lzh.framework.updatepluginlib.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import org.lzh.framework.updatepluginlib.b_2;
import org.lzh.framework.updatepluginlib.d.d_2;

import java.io.File;

public abstract class o {

    private Context context;

    /** The dialog that offers to install the package downloaded to filePath. */
    public abstract Dialog a(d_2 update, String filePath, Activity activity);

    /** Makes the app's dialog and shows it. */
    public final void show(d_2 update, String filePath, Activity activity) {
        context = activity.getApplicationContext();
        Dialog dialog = a(update, filePath, activity);
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Asks the platform to install the package file. */
    public void a(String filePath) {
        File file = new File(filePath);
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The user declined the install. */
    public void b() {
        org.lzh.framework.updatepluginlib.b.c_2 checkCallback = b_2.a().checkCallback;
        if (checkCallback != null) {
            checkCallback.a();
        }
    }
}
