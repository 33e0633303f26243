// Stand-in for the update library's check callback (org.lzh.framework.updatepluginlib.callback.UpdateCheckCB); called on the main thread.
package org.lzh.framework.updatepluginlib.callback;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateCheckCB {
    /** The check failed: HTTP status, or -1 with the error. */
    void onCheckError(int code, String message);

    /** The user declined the install. */
    void onUserCancel();

    /** A newer version was found; its download starts. */
    void hasUpdate(Update update);

    /** A newer version was found and ignored. */
    void onCheckIgnore(Update update);

    /** The installed version is the newest. */
    void noUpdate();
}
