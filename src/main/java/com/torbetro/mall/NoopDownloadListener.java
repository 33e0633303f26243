/*
 * Download callbacks for the update checker, all of which are empty, so the progress, completion
 * and errors of the update download produce no feedback in the app.
 */
package com.torbetro.mall;

import java.io.File;

class NoopDownloadListener implements org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB {

    final MyApp app;

    NoopDownloadListener(MyApp app) {
        this.app = app;
    }

    @Override
    public void onUpdateProgress(long current, long total) { }

    @Override
    public void onUpdateComplete(File file) { }

    @Override
    public void onUpdateStart() { }

    @Override
    public void onUpdateError(int code, String message) { }
}
