/*
 * Drives the update check against the server's newest-version record: setting MyApp.launchMode to
 * 1 marks a fresh process, and opening the main tabs with 3.5 s of looper time runs the check,
 * after which launchMode is 0 and later openings skip it. Dialogs are told apart by identity, as
 * ShadowDialog reports only the latest.
 */
package com.torbetro.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torbetro.mall.module.TabMainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The update check 3.5 s after the main tabs open, once per process. */
public class UpdateTest extends MallTestBase {
    private static final String CHECK = "/sysAppVersion/getNewestVersionCodeInfo.do";

    @Test
    public void newerVersionIsDownloadedAndOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Version code 2 leads to a dialog here, while code 1 in the next test leads to none.
        server.store().setNewestVersion(2, "1.1", "修复已知问题，新增晒单");
        MyApp.launchMode = 1; // the first opening of the main tabs in the process
        Dialog dialog = openMainTabs(true);
        View view = dialog.getWindow().getDecorView();
        assertNotNull(find(view, "新版本已更新完成，点击安装"));
        // The body joins app name, version name and notes with line breaks.
        assertNotNull(find(view, app.getString(R.string.app_name) + "\n1.1\n修复已知问题，新增晒单"));
        find(view, "暂不安装").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Declining starts no activity, so no install is attempted.
        assertNull(shadowOf(app).getNextStartedActivity());
        openMainTabs(false); // later openings in the same process check no more
        // Still the same dialog object, so the second opening showed nothing new.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        MyApp.launchMode = 1; // a new process
        Dialog next = openMainTabs(true);
        // Compared by identity: the fresh process must show its own dialog.
        assertTrue(next != dialog);
        find(next.getWindow().getDecorView(), "立即安装").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(next.isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install is offered as an ACTION_VIEW with the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noDialogWhenNotNewerOrCheckFails() throws Exception {
        server.store().setNewestVersion(1, "1.0", "无");
        MyApp.launchMode = 1;
        assertNull(openMainTabs(false));
        // A launchMode of 0 shows the check ran even though no dialog came of it.
        assertEquals(0, MyApp.launchMode); // the check ran
        server.store().setNewestVersion(2, "1.1", "新版");
        // The version is now newer but the check endpoint fails, so a null result shows a failed
        // check yields no dialog.
        server.setFailing(CHECK, true);
        try {
            MyApp.launchMode = 1;
            assertNull(openMainTabs(false));
        } finally {
            // Restored in finally because the server lives for the whole class and a failed
            // assertion would otherwise leave the endpoint failing for later tests.
            server.setFailing(CHECK, false);
        }
    }

    /** Opens the main tabs and lets 3.5 s pass; then waits for a new dialog, or lets replies arrive and returns the latest. */
    private static Dialog openMainTabs(boolean expectDialog) throws Exception {
        // Captured before building so a dialog shown by this opening can be recognised by
        // identity.
        final Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(TabMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        if (expectDialog) {
            waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        } else {
            // Two settle calls, about 1.2 s, let replies arrive; the latest dialog is then
            // returned, which may be an older one or null.
            settle();
            settle();
        }
        return ShadowDialog.getLatestDialog();
    }
}
