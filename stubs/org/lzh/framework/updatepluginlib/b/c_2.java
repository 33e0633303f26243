// Stand-in for the update library's check callback (org.lzh.framework.updatepluginlib.b.c_2); called on the main thread.
package org.lzh.framework.updatepluginlib.b;

import org.lzh.framework.updatepluginlib.d.d_2;

public interface c_2 {
    /** The check failed: HTTP status, or -1 with the error. */
    void a(int code, String message);

    /** The user declined the install. */
    void a();

    /** A newer version was found; its download starts. */
    void a(d_2 update);

    /** A newer version was found and ignored. */
    void b(d_2 update);

    /** The installed version is the newest. */
    void b();
}
