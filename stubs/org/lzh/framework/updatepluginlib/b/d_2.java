// Stand-in for the update library's download callback (org.lzh.framework.updatepluginlib.b.d_2); called on the main thread.
package org.lzh.framework.updatepluginlib.b;

import java.io.File;

public interface d_2 {
    /** The download starts. */
    void a();

    /** Bytes read so far, and the total (-1 when the server does not say). */
    void a(long current, long total);

    /** The download is complete. */
    void a(File file);

    /** The download failed: HTTP status, or -1 with the error. */
    void a(int code, String message);
}
