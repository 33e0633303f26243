// Stand-in for the update library's config (org.lzh.framework.updatepluginlib.UpdateConfig): check URL, parser, callbacks and install creator.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.callback.UpdateCheckCB;
import org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB;
import org.lzh.framework.updatepluginlib.creator.InstallCreator;

/**
 * Keeps only the URL, parser, both callbacks and install creator. The library's config also takes
 * update and download dialog creators and a strategy.
 */
public class UpdateConfig {

    private static final UpdateConfig config = new UpdateConfig();

    String url;
    UpdateParser parser;
    public UpdateCheckCB checkCallback;
    UpdateDownloadCB downloadCallback;
    InstallCreator installCreator;

    public static UpdateConfig getConfig() {
        return config;
    }

    public UpdateConfig url(String url) {
        this.url = url;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateConfig checkCB(UpdateCheckCB checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public UpdateConfig downloadCB(UpdateDownloadCB downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public UpdateConfig installDialogCreator(InstallCreator installCreator) {
        this.installCreator = installCreator;
        return this;
    }
}
