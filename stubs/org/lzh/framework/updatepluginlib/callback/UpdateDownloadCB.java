// Stand-in for the update library's download callback (org.lzh.framework.updatepluginlib.callback.UpdateDownloadCB); called on the main thread.
package org.lzh.framework.updatepluginlib.callback;

import java.io.File;

public interface UpdateDownloadCB {
    /** The download starts. */
    void onUpdateStart();

    /** Bytes read so far, and the total (-1 when the server does not say). */
    void onUpdateProgress(long current, long total);

    /** The download is complete. */
    void onUpdateComplete(File file);

    /** The download failed: HTTP status, or -1 with the error. */
    void onUpdateError(int code, String message);
}
