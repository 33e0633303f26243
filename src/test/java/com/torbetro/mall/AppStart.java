/*
 * Walks the first screens in one Robolectric test (splash, the guide if the splash started it,
 * then each main tab), printing visible texts and saving a PNG per screen through show. Looper
 * time is moved by hand: idleFor for the splash delay, frames for guide page settling, settle for
 * tab replies.
 */
package com.torbetro.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.welcome.GuideActivity;
import com.torbetro.mall.module.welcome.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The README's start: the host's part of starting the app as a user does, screen by screen. */
public class AppStart extends MallTestBase {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);
        // StartTest shows the splash starts its next screen only once 3000 ms have passed, not at
        // 2900 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main;
        // Branches on whichever screen the splash actually started, so the test runs whether or
        // not the guide is due.
        if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ViewPager pager = guide.findViewById(R.id.vg_guide);
            show("guide-0", guide);
            // Starts at 1 because page 0 was already shown; each swipe from 90% to 10% of the
            // width moves one page forward.
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                StartTest.swipe(pager, 0.9f, 0.1f);
                frames(guide);
                show("guide-" + i, guide);
            }
            // StartTest shows the last guide page is the only one with a click listener, so this
            // centre tap should start the next screen.
            tap(guide);
            next = shadowOf(guide).getNextStartedActivity();
        }
        main = Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
        String[] names = {"home", "mall", "community", "cart", "my"};
        // Community (2) comes first, matching the tab the screen opens on; names is indexed by tab
        // number, not loop position.
        for (int tab : new int[]{2, 0, 1, 3, 4}) {
            ((TabMainActivity) main).selectTab(tab);
            // Two settle calls give the tab's requests about 1.2 s of idling to return before the
            // snapshot.
            settle();
            settle();
            show("tab-" + tab + "-" + names[tab], main);
        }
    }

    /** The host draws no frames by itself: a second of them, as the user waits, lets a page's settling scroll finish. */
    private static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps make 960 ms, roughly a second of frames.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(frame);
        }
    }

    /** A finger's tap in the middle of the screen. */
    private static void tap(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        float x = screen.getWidth() / 2f, y = screen.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's visible texts and saves a PNG of it under target/screens. */
    private static void show(String name, Activity activity) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "):" + texts);
        // Clamped to 1 because createBitmap rejects a zero width or height, which a root not yet
        // laid out would have.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("user.dir"), "target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Returns on a hidden or fully off-screen view without visiting its subtree, so only texts
        // a user could see get printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
