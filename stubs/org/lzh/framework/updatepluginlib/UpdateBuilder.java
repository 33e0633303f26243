// Stand-in for the update library's builder (org.lzh.framework.updatepluginlib.UpdateBuilder): checks the config's URL, downloads a newer package and shows the app's install dialog.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.torbetro.mall.links.OkHttpNetworkFetcher;

import org.lzh.framework.updatepluginlib.model.Update;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {

    private final UpdateConfig config = UpdateConfig.getConfig();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /** Checks on a background thread; callbacks and the dialog come on the main thread. */
    public void check(final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                checkAndDownload(activity);
            }
        }, "update-check").start();
    }

    private void checkAndDownload(final Activity activity) {
        final Update update;
        try {
            HttpURLConnection connection = open(config.url);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            copy(connection.getInputStream(), body, -1);
            update = config.parser.parse(body.toString("UTF-8"));
        } catch (final HttpError error) {
            main.post(() -> { if (config.checkCallback != null) config.checkCallback.onCheckError(error.code, error.getMessage()); });
            return;
        } catch (final Exception ex) {
            main.post(() -> { if (config.checkCallback != null) config.checkCallback.onCheckError(-1, String.valueOf(ex)); });
            return;
        }
        // No version is ever treated as ignored here, so onCheckIgnore is never called. The
        // library can mark a version as ignored and report it through that callback.
        if (update == null || update.getVersionCode() <= installedVersionCode(activity)) {
            main.post(() -> { if (config.checkCallback != null) config.checkCallback.noUpdate(); });
            return;
        }
        // The download starts straight after a newer version is found, with no update dialog
        // asking the user first. In the library, its strategy decides whether such a dialog is
        // shown before downloading.
        main.post(() -> {
            if (config.checkCallback != null) config.checkCallback.hasUpdate(update);
            if (config.downloadCallback != null) config.downloadCallback.onUpdateStart();
        });
        final File file = new File(downloadDir(activity), "update_" + update.getVersionCode() + ".apk");
        try {
            HttpURLConnection connection = open(update.getUpdateUrl());
            OutputStream out = new FileOutputStream(file);
            try {
                copy(connection.getInputStream(), out, connection.getContentLength());
            } finally {
                out.close();
            }
        } catch (final HttpError error) {
            main.post(() -> { if (config.downloadCallback != null) config.downloadCallback.onUpdateError(error.code, error.getMessage()); });
            return;
        } catch (final IOException ex) {
            main.post(() -> { if (config.downloadCallback != null) config.downloadCallback.onUpdateError(-1, String.valueOf(ex)); });
            return;
        }
        main.post(() -> {
            if (config.downloadCallback != null) config.downloadCallback.onUpdateComplete(file);
            if (config.installCreator != null && !activity.isFinishing()) {
                config.installCreator.show(update, file.getAbsolutePath(), activity);
            }
        });
    }

    private static int installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    /** Where downloaded packages go; the app's FileProvider serves this folder (res/xml/file_paths.xml). */
    static File downloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        return dir;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(OkHttpNetworkFetcher.targetUrl(url)).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        int code = connection.getResponseCode();
        if (code / 100 != 2) {
            connection.disconnect();
            throw new HttpError(code, connection.getResponseMessage());
        }
        return connection;
    }

    /** Copies in to out; with a known total, reports progress to the download callback. */
    private void copy(InputStream in, OutputStream out, final long total) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            long reported = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total != -1 && (done - reported >= 64 * 1024 || done == total)) {
                    reported = done;
                    final long current = done;
                    main.post(() -> { if (config.downloadCallback != null) config.downloadCallback.onUpdateProgress(current, total); });
                }
            }
        } finally {
            in.close();
        }
    }

    private static class HttpError extends IOException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
