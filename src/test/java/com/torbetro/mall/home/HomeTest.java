/*
 * Drives the Home tab of the main screen under Robolectric against the test server, checking how
 * the feed's header, post rows and ad rows are bound and what taps and events do. Each test calls
 * open(), which fills the controller, fragment and list fields that the row helpers read, and
 * close() winds the activity down after each test. Feed loads arrive asynchronously, so tests
 * block in until() or waitFeed(), which pump the main looper while moving the paused clock, before
 * reading rows. Tests that change server state, such as a failing endpoint or an author's avatar,
 * restore it afterwards.
 */
package com.torbetro.mall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.home.feed.HomeItem;
import com.torbetro.mall.module.home.view.HomeFragment;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.search.view.SearchListActivity;
import com.torbetro.mall.utils.DateFormatter;
import com.torbetro.mall.web.WebActivity;
import com.torbetro.mall.widget.CusPtrFrameLayout;
import com.torbetro.mall.widget.MarqueeView;
import com.torbetro.mall.widget.MyBanner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import server.Store;

/** The Home tab. Data rows: 0 "最新推荐", 1..10 posts 1..10 (newest first), 11 "精品推荐", 12..13 ads. */
public class HomeTest extends MallTestBase {
    /**
     * Kept so close() can pause, stop and destroy the activity; stays null when a test never calls
     * open().
     */
    private ActivityController<TabMainActivity> controller;
    private TabMainActivity main;
    private HomeFragment home;
    /**
     * The feed list; items() and row() read it, so open() must run before either.
     */
    private RecyclerView rv;

    /** No feed cached by an earlier test: waitFeed(null) then waits for this test's reply. */
    @Before
    public void noCachedFeed() {
        MyApp.preferences.putString("indexData", "");
    }

    @After
    public void close() throws Exception {
        // Clears the failure switch even when a test stopped before resetting it itself.
        server.setFailing("/index.do", false);
        // Drains the queued main-looper work before the activity is destroyed, so no queued
        // callback runs against a destroyed screen.
        until(() -> shadowOf(Looper.getMainLooper()).isIdle());
        // Winds the lifecycle down in reverse order; skipped when no activity was built.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Starts the app's main screen, where the Home tab is the first page. */
    private void open() {
        controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        main = controller.get();
        // The fragment manager can hold several fragments; the loop keeps the last HomeFragment
        // found, and with none the next line fails on a null home.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // setup() has already driven the activity to resume, so the fragment's view exists here.
        rv = home.getView().findViewById(R.id.home_rv);
    }

    private List<HomeItem> items() {
        // Returns the adapter's data list itself; waitFeed compares these lists by reference, so
        // it detects a reload only when a load installs a different list object.
        return ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
    }

    /** Waits until a feed other than {@code old} shows with its two ad rows. */
    private void waitFeed(final List<HomeItem> old) throws Exception {
        // With old set to the list taken before a reload, only a different list object passes; 14
        // is the data row count of the class comment: 1 heading, 10 posts, 1 heading, 2 ads. With
        // null, any list of 14 rows passes.
        until(() -> items() != old && items().size() == 14);
    }

    /**
     * Runs the main looper task by task while the clock moves 16 ms a step, until the condition holds
     * (the pull-to-refresh frame scrolls by posting itself again, which a plain idle never ends).
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        // The deadline uses wall time because the loop itself advances the shadow clock; 10000 ms
        // of real time.
        long deadline = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no reply in time");
            // Each pass moves the shadow clock by about one frame, so delayed tasks such as the
            // frame's scroll steps become due.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // An idle looper means the awaited work has not been posted yet, so the thread sleeps
            // 5 ms of real time; otherwise it runs exactly one task, so the condition is checked
            // again after every task.
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
        }
    }

    /** The row view of a data position (-1: the header), with the whole list laid out. */
    private View row(int index) {
        // An exact 720 by 40000 px measure makes the list tall enough to lay out the header and
        // all 14 rows, so the lookup below finds rows that would otherwise be off screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 40000);
        // The header occupies adapter position 0, so data index -1 maps to position 0 and data
        // index 12 to position 13.
        return rv.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private String text(int index, int id) {
        return ((TextView) row(index).findViewById(id)).getText().toString();
    }

    private boolean shown(int index, int id) {
        return row(index).findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent tap(int index, int id) {
        row(index).findViewById(id).performClick();
        // Returns the intent the tap started from the main screen, or null if it started none;
        // each call consumes one started intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedShowsHotsPostsAndAds() throws Exception {
        open();
        waitFeed(null);
        assertTrue(shown(-1, R.id.home_hot_ll));
        MarqueeView marquee = row(-1).findViewById(R.id.home_hot_tv);
        // The header's marquee holds 5 hot entries, checked by child count.
        assertEquals(5, marquee.getChildCount());
        assertEquals("耳机煲机到底有没有用", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertEquals("最新推荐", text(0, R.id.title));
        // Row 1 is post 1 of the store; its time is compared through the same DateFormatter, so no
        // date format is written into the test.
        Store.Post post = server.store().post(1);
        assertEquals("音乐达人", text(1, R.id.bbs_userName));
        assertEquals(DateFormatter.format(post.createTime), text(1, R.id.bbs_time));
        assertEquals("1520", text(1, R.id.bbs_seeNum));
        assertEquals("新入手的HiFi耳机", text(1, R.id.bbs_title));
        assertEquals(post.content, text(1, R.id.bbs_content));
        assertEquals("耳机发烧友", text(1, R.id.bbs_from));
        assertEquals("12", text(1, R.id.bbs_commentNum));
        assertEquals("35", text(1, R.id.bbs_likeNum));
        assertEquals("+关注", text(1, R.id.bbs_attention));
        assertFalse(((CheckBox) row(1).findViewById(R.id.bbs_like_icon)).isChecked());
        // Row 1 shows its image grid up to the second image, row 3 a single image instead of the
        // grid, and row 2 no image.
        assertTrue(shown(1, R.id.bbs_images) && shown(1, R.id.show_item_img2));
        assertTrue(shown(3, R.id.show_item_one) && !shown(3, R.id.bbs_images));
        assertFalse(shown(2, R.id.bbs_img));
        assertEquals("晒单：桌面音箱", text(10, R.id.bbs_title));
        assertEquals("精品推荐", text(11, R.id.title));
        assertEquals("游戏耳机专场", text(12, R.id.recommend_name));
        assertEquals("蓝牙音箱专场", text(13, R.id.recommend_name));
        // A successful load writes the reply into the indexData preference, which the Before hook
        // clears for the next test.
        assertTrue(MyApp.preferences.getString("indexData").contains("新入手的HiFi耳机"));
    }

    @Test
    public void cachedFeedShowsAtOnceAndPullToRefreshReloads() throws Exception {
        // The cached JSON has an empty hots array, which is why the hot header is hidden below,
        // and a single recommended post.
        MyApp.preferences.putString("indexData", "{\"returnObject\":{\"hots\":[],\"recommends\":[{\"account\":"
                + "{\"userId\":2,\"viewName\":\"缓存作者\"},\"plate\":{\"id\":1,\"plateName\":\"缓存圈\"},"
                + "\"post\":{\"id\":1,\"title\":\"缓存的帖子\",\"likeQty\":3}}]}}");
        // With the index endpoint failing, the row read right after open() with no wait can only
        // come from the cache.
        server.setFailing("/index.do", true);
        open();
        assertEquals("缓存的帖子", text(1, R.id.bbs_title));
        assertFalse(shown(-1, R.id.home_hot_ll));
        CusPtrFrameLayout frame = home.getView().findViewById(R.id.store_house_ptr_frame);
        // A failed reload must end the refresh and keep the cached row.
        frame.autoRefresh(true);
        assertTrue(frame.isRefreshing());
        // Waits for both the refresh to end and the looper to drain, so the check sees the list
        // after every queued bind.
        until(() -> !frame.isRefreshing() && shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals("缓存的帖子", text(1, R.id.bbs_title));

        server.setFailing("/index.do", false);
        frame.autoRefresh(true);
        // items() is read before the reload, so waitFeed waits for a replaced list.
        waitFeed(items());
        assertEquals("新入手的HiFi耳机", text(1, R.id.bbs_title));
        assertTrue(shown(-1, R.id.home_hot_ll));
        // Lets the refresh state clear before the test ends.
        until(() -> !frame.isRefreshing());
    }

    @Test
    public void loginEventReloadsWithTheUsersState() throws Exception {
        open();
        waitFeed(null);
        assertEquals("+关注", text(1, R.id.bbs_attention));
        // Integer 2000 is the event LoginTest sees after a successful login, so posting it here
        // makes the feed reload as user 1 without going through the login screen.
        loginAs(1);
        EventBus.getDefault().post(2000);
        waitFeed(items());
        // The follow control is a CheckBox whose label follows its checked state.
        CheckBox follow = row(1).findViewById(R.id.bbs_attention);
        assertTrue(follow.isChecked());
        assertEquals("已关注", follow.getText().toString());
        // Row 2's follow control is hidden for this user.
        assertFalse(shown(2, R.id.bbs_attention));
        assertTrue(((CheckBox) row(4).findViewById(R.id.bbs_like_icon)).isChecked());
        // Posts 1 to 9 show their divider; the last post, row 10, does not.
        for (int i = 1; i < 10; i++) assertTrue("divider of row " + i, shown(i, R.id.bbs_footView));
        assertFalse(shown(10, R.id.bbs_footView));
    }

    /** A row bound again after its author dropped the avatar no longer shows the old picture. */
    @Test
    public void reloadedRowDropsTheAvatarItsAuthorRemoved() throws Exception {
        Store.User author = server.store().user(2);
        String avatar = author.userImage;
        open();
        waitFeed(null);
        // The first load shows the author's stored avatar on row 1.
        assertTrue(image(row(1).findViewById(R.id.bbs_pic)).contains(avatar));
        // Only the store changes; the reloaded row must drop the picture its recycled view still
        // holds.
        author.userImage = "";
        try {
            ((CusPtrFrameLayout) home.getView().findViewById(R.id.store_house_ptr_frame)).autoRefresh(true);
            waitFeed(items());
            assertFalse(image(row(1).findViewById(R.id.bbs_pic)).contains("/images/avatar/"));
        } finally {
            // Restores the store's avatar even when the check above fails.
            author.userImage = avatar;
        }
    }

    @Test
    public void carouselFillsTheBanner() throws Exception {
        open();
        // The banner sits in the header, and the wait is on its item count alone, not on the feed.
        final MyBanner banner = row(-1).findViewById(R.id.banner_main_depth);
        until(() -> banner.getItemCount() == 3);
        assertEquals(Arrays.asList("新品首发", "游戏耳机节", "运动季"), banner.getTips());
    }

    @Test
    public void tapsOpenTheirPages() throws Exception {
        open();
        waitFeed(null);
        // Avatar, name and time of row 1 all open the user page of user 2.
        for (int id : new int[]{R.id.bbs_pic, R.id.bbs_userName, R.id.bbs_time}) {
            assertWeb(ApiUrls.userCenterUrl(2), tap(1, id));
        }
        // Title, image, comment icon and content all open the detail page of post 1.
        for (int id : new int[]{R.id.bbs_title, R.id.bbs_img, R.id.bbs_comment_icon, R.id.bbs_content}) {
            assertWeb(ApiUrls.showDetailUrl(1), tap(1, id));
        }
        // The circle label of row 2 opens the page of circle 2.
        assertWeb(ApiUrls.roundPageUrl(2), tap(2, R.id.bbs_from));
        MarqueeView marquee = row(-1).findViewById(R.id.home_hot_tv);
        // The second marquee entry leads to post 1.
        marquee.getChildAt(1).performClick();
        assertWeb(ApiUrls.showDetailUrl(1), shadowOf(main).getNextStartedActivity());
    }

    private static void assertWeb(String url, Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page address travels in the "URL" extra.
        assertEquals(url, intent.getStringExtra("URL"));
    }

    @Test
    public void adRowOpensSearchWithItsKeyword() throws Exception {
        open();
        waitFeed(null);
        // Row 12 is the first ad row; tapping its layout opens the search list with the ad's
        // keyword.
        Intent intent = tap(12, R.id.home_recommend_ll);
        assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("游戏耳机", intent.getStringExtra("keyword"));
    }

    @Test
    public void followAndLikeNeedALogin() throws Exception {
        open();
        waitFeed(null);
        for (int id : new int[]{R.id.bbs_attention, R.id.bbs_like_icon}) {
            // Logged out, both controls start the login screen and stay unchecked.
            Intent intent = tap(1, id);
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertFalse(((CheckBox) row(1).findViewById(id)).isChecked());
        }
        // Neither the follow label nor the like count changed, 35 as in the first test.
        assertEquals("+关注", text(1, R.id.bbs_attention));
        assertEquals("35", text(1, R.id.bbs_likeNum));
    }

    @Test
    public void followMarksEveryRowOfTheAuthorAndAReloadKeepsIt() throws Exception {
        final Store.User me = loginAs(3);
        open();
        waitFeed(null);
        // Following the author of row 4 also marks rows 7 and 10, while row 1 keeps its label.
        tap(4, R.id.bbs_attention);
        for (int i : new int[]{4, 7, 10}) assertEquals("已关注", text(i, R.id.bbs_attention));
        assertEquals("+关注", text(1, R.id.bbs_attention));
        // The server records the follow asynchronously; the test waits for it before reloading, so
        // the reload must bring the state back from the server.
        until(() -> me.follows.contains(4));
        ((CusPtrFrameLayout) home.getView().findViewById(R.id.store_house_ptr_frame)).autoRefresh(true);
        waitFeed(items());
        assertTrue(((CheckBox) row(7).findViewById(R.id.bbs_attention)).isChecked());
        assertEquals("已关注", text(7, R.id.bbs_attention));
        // Unfollowing from row 7 clears all three rows again.
        tap(7, R.id.bbs_attention);
        for (int i : new int[]{4, 7, 10}) assertEquals("+关注", text(i, R.id.bbs_attention));
        until(() -> !me.follows.contains(4));
    }

    @Test
    public void likeMovesTheCountAtOnceAndIsRecorded() throws Exception {
        final Store.User me = loginAs(3);
        final Store.Post post = server.store().post(1);
        open();
        waitFeed(null);
        // The count moves before the server answers: 35 becomes 36 on the tap, and the second tap
        // brings it back to 35.
        tap(1, R.id.bbs_like_icon);
        assertEquals("36", text(1, R.id.bbs_likeNum));
        assertTrue(((CheckBox) row(1).findViewById(R.id.bbs_like_icon)).isChecked());
        // Then waits until the server's count and the user's likes agree with the screen.
        until(() -> server.store().likeQty(post) == 36 && me.likes.contains(1));
        tap(1, R.id.bbs_like_icon);
        assertEquals("35", text(1, R.id.bbs_likeNum));
        until(() -> server.store().likeQty(post) == 35 && !me.likes.contains(1));
    }
}
