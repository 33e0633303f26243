/*
 * Checks the start sequence under Robolectric: session restore in the Application's onCreate,
 * splash routing by the isFirst preference, the guide pager and its red dot, the five fixed main
 * tabs and the exit prompt. Time moves only by hand through the main looper, idle for posted work
 * and idleFor for delays; swipe is shared with AppStart.
 */
package com.torbetro.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.welcome.GuideActivity;
import com.torbetro.mall.module.welcome.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start, splash, guide, main tabs and the exit prompt. */
public class StartTest extends MallTestBase {

    @Test
    public void appStartRestoresSessionAndInitialises() throws Exception {
        MyApp.preferences.putString("userId", "1");
        MyApp.preferences.putString("token", "t-1");
        MyApp.preferences.putString("userInfo", "{\"token\":\"t-1\"}");
        // Shut down first so the check below proves onCreate initialises Fresco again.
        Fresco.shutDown();
        RuntimeEnvironment.getApplication().onCreate(); // the next start of the process
        assertEquals("1", MyApp.userId);
        assertEquals("t-1", MyApp.token);
        assertEquals("{\"token\":\"t-1\"}", MyApp.userInfo);
        assertTrue(Fresco.hasBeenInitialized());
        // without a stored session the app starts logged out
        MyApp.preferences.remove("userId");
        MyApp.preferences.remove("token");
        MyApp.preferences.remove("userInfo");
        RuntimeEnvironment.getApplication().onCreate();
        // Three empty strings join to ""; a null field would print as "null", so this also asserts
        // that none is null.
        assertEquals("", MyApp.userId + MyApp.token + MyApp.userInfo);
    }

    @Test
    public void firstLaunchShowsGuideThenMainTabs() {
        // With no isFirst entry the splash routes to the guide.
        MyApp.preferences.remove("isFirst");
        Intent next = splashNext();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        idle();
        ViewPager pager = guide.findViewById(R.id.vg_guide);
        LinearLayout dots = guide.findViewById(R.id.ll_point);
        View red = guide.findViewById(R.id.red_point);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        // Distance between dot positions; the red dot's leftMargin is expected to be a multiple of
        // it.
        int spacing = dots.getChildAt(1).getLeft() - dots.getChildAt(0).getLeft();
        assertTrue(spacing > 0);
        assertTrue(tappable(pager).isEmpty()); // pages 0 and 1 are in the pager, neither leaves the guide
        // half a swipe from page 0 moves the red dot half the way to the second dot
        pager.beginFakeDrag();
        // A negative drag of half the width moves toward page 1 with offset 0.5, so the margin
        // should be 0.5 × spacing, give or take one pixel.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        assertEquals(spacing / 2f, ((RelativeLayout.LayoutParams) red.getLayoutParams()).leftMargin, 1);
        idle();
        // Jumping without animation to index 3 leaves no fractional offset, so the margin must be
        // exactly 3 × spacing.
        pager.setCurrentItem(3, false);
        assertEquals(3 * spacing, ((RelativeLayout.LayoutParams) red.getLayoutParams()).leftMargin);
        // Now that the last page is attached to the pager, exactly one child carries a click
        // listener.
        assertEquals(1, tappable(pager).size());
        tappable(pager).get(0).performClick();
        assertEquals(TabMainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void laterLaunchOpensMainTabsAfterDelay() {
        // Any stored isFirst value marks the guide as already seen.
        MyApp.preferences.putString("isFirst", "isFirst");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Together with the next step this pins the delay: nothing started at 2900 ms, the main
        // tabs at 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(TabMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainTabsOpenOnCommunityAndDoNotSwipe() {
        // Built with no Intent extras; the screen should still open on index 2.
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.tab_main_viewPager);
        ViewGroup tabs = main.findViewById(R.id.tab_main_indicator);
        int[] icons = {R.drawable.select_home, R.drawable.select_mall, R.drawable.select_zoom,
                R.drawable.select_shopping, R.drawable.select_me};
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++) {
            ImageView tab = (ImageView) tabs.getChildAt(i);
            assertEquals(icons[i], shadowOf(tab.getDrawable()).getCreatedFromResId());
            assertEquals(i == 2, tab.isSelected());
        }
        assertEquals(2, pager.getCurrentItem());
        // A drag across 80% of the width leaves the page unchanged, so only selectTab changes
        // pages.
        swipe(pager, 0.9f, 0.1f);
        assertEquals(2, pager.getCurrentItem());
        main.selectTab(4);
        assertEquals(4, pager.getCurrentItem());
        // selectTab moves the selected state along with the pager.
        assertTrue(tabs.getChildAt(4).isSelected() && !tabs.getChildAt(2).isSelected());
    }

    @Test
    public void backAsksBeforeLeaving() {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.onBackPressed();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "是否退出程序？"));
        // Cancelling dismisses the prompt and leaves the activity running.
        find(dialog, "取消").performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        // A second back press builds a new dialog, so the latest one is looked up again.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    private static Intent splashNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The splash finishes itself when it starts the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private static List<View> tappable(ViewGroup pager) {
        List<View> views = new ArrayList<>();
        // Only direct children count, that is, the pages the pager currently holds.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) views.add(pager.getChildAt(i));
        }
        return views;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag across the pager's own touch handling, from and to the given share of its width. */
    static void swipe(View view, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f, w = view.getWidth();
        // Calls onTouchEvent directly, skipping dispatch and any parent interception, so only the
        // view's own touch handling is exercised.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from * w, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Linear steps: with from 0.9, to 0.1 and a width of 1000, step 5 lands at (0.9 − 0.4)
            // × 1000 = 500.
            float x = (from + (to - from) * i / 10) * w;
            view.onTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP comes 10 ms after the last of the ten moves, which are spaced 10 ms apart.
        view.onTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, to * w, y, 0));
        // Runs whatever the gesture posted to the main looper.
        idle();
    }
}
