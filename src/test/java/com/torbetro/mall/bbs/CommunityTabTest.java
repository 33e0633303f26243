/*
 * Drives the main screen's community tab under Robolectric against the seeded test server,
 * checking its header, its four pager pages and the points where a guest is sent to login. Each
 * test calls startApp, which opens TabMainActivity through the base class's open, so the screen is
 * torn down after the test, and keeps the BbsFragment's root view in tab; view and page look up
 * widgets under that root. Tests log in with loginAs either before startApp or, in the like and
 * follow test, after rows are already shown, and they seed or change data straight in
 * server.store(). Because lists fill from asynchronous responses, each check on them goes through
 * waitFor. Navigation is checked with started, which reads the next intent main fired.
 */
package com.torbetro.mall.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.bbs.view.BbsFragment;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.userinfo.view.SettingActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;

import org.junit.Test;

import server.Store;

/** The community tab (the app's start tab) with its header and four pages. */
public class CommunityTabTest extends BbsScreens {
    /**
     * The activity opened by startApp; every navigation check reads the intents it fired.
     */
    TabMainActivity main;
    /**
     * Root view of the BbsFragment; it stays null if no such fragment is found, and every view()
     * call would then throw a NullPointerException.
     */
    View tab;

    /** Starts the app's main screen, which opens on the community tab. */
    private void startApp() {
        main = open(TabMainActivity.class, new Intent());
        // Scans the fragments the manager holds after setup; if there were several BbsFragment
        // instances, the last one would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BbsFragment) tab = f.getView();
        }
    }

    /**
     * The generic return lets callers assign straight to the widget type they expect; a wrong type
     * fails with a ClassCastException at that assignment.
     */
    private <T extends View> T view(int id) {
        return tab.findViewById(id);
    }

    /** The page (Circle, My community or Friend) that holds the list. */
    private View page(int listId) {
        // Goes exactly two parents up from the list, so it depends on the layout nesting each list
        // two levels below its page; the page's bbs_none empty view is then found from there.
        return (View) view(listId).getParent().getParent();
    }

    @Test
    public void headerLoggedOutOpensLoginAndSearch() throws Exception {
        startApp();
        assertEquals("登录/注册", ((TextView) view(R.id.bbs_userName)).getText().toString());
        click(view(R.id.bbs_userName));
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each assertion
        // sees only the screen that its own tap started.
        assertEquals("LoginActivity", started(main));
        click(view(R.id.bbs_pic));
        assertEquals("LoginActivity", started(main));
        click(view(R.id.bbs_search_icon));
        assertEquals("SearchBBsListActivity", started(main));
    }

    @Test
    public void loginFillsHeaderAndPagesLogoutEmptiesThem() throws Exception {
        startApp();
        assertEquals(View.VISIBLE, page(R.id.friend_rv).findViewById(R.id.bbs_none).getVisibility());
        click(view(R.id.bbs_userName));
        // The login screen is built from the intent the header tap fired, so it gets the same
        // extras the app sent.
        LoginActivity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.login_accounts_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_password_et)).setText("123456");
        click(login.findViewById(R.id.login_btn));
        // Moves the main looper's clock forward 1600 ms, so that tasks posted with a delay after
        // the login tap get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        RecyclerView friends = view(R.id.friend_rv);
        // Waits for both the friend rows and the joined-plate count, since they fill
        // independently. my_circle_num is checked for null first because it may not be in the tree
        // yet.
        waitFor(() -> rows(friends).size() == 4 && view(R.id.my_circle_num) != null
                && "2".equals(((TextView) view(R.id.my_circle_num)).getText().toString()));
        assertEquals(View.GONE, page(R.id.friend_rv).findViewById(R.id.bbs_none).getVisibility());
        click(view(R.id.bbs_pic));
        // Once a user is signed in, the avatar leads to user 1's user-centre page instead of
        // login.
        assertEquals("WebActivity " + ApiUrls.userCenterUrl(1), started(main));

        // The session is cleared directly, not through the settings screen. The two assertions
        // after it do not wait, so both pages must show their empty view at once.
        SettingActivity.clearLoginData();
        assertEquals(View.VISIBLE, page(R.id.friend_rv).findViewById(R.id.bbs_none).getVisibility());
        assertEquals(View.VISIBLE, page(R.id.my_bbs_rv).findViewById(R.id.bbs_none).getVisibility());
    }

    @Test
    public void pagerTitlesAndLoginGate() throws Exception {
        startApp();
        TabLayout tabs = view(R.id.bbs_tl);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"热门", "圈子", "我的社区", "好友"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        // The circle page at index 1 is open to guests and started returns null. The pages at
        // indexes 2 and 3 each start the login screen instead.
        tabs.getTabAt(1).select();
        assertNull(started(main));
        tabs.getTabAt(2).select();
        assertEquals("LoginActivity", started(main));
        tabs.getTabAt(3).select();
        assertEquals("LoginActivity", started(main));
    }

    @Test
    public void hotShowsBannerPagesAndReloadsOnPull() throws Exception {
        startApp();
        RecyclerView list = view(R.id.home_rv);
        // The header sits at adapter position 0; cell scrolls to it and waits for its holder
        // before the banner, which should hold two items, is read.
        waitFor(() -> rows(list).size() == 10 && ((BGABanner) cell(list, 0).findViewById(R.id.banner_main_depth)).getItemCount() == 2);
        assertEquals(4, post(list, 0).getPost().getId());
        // Position 11 lies just past the header and the ten rows, so scrolling there loads the
        // next page; with the seeded posts that brings the list to 14 rows.
        cell(list, 11);
        waitFor(() -> rows(list).size() == 14);

        // a pull at the top, without the frame's animations (their clock stands still here); the first
        // post's author has dropped the avatar meanwhile, and its reused row drops it too
        server.store().user(post(list, 0).getAccount().getUserId()).userImage = "";
        // Scrolls back to the top so that the pull starts at position 0 and the first post's row
        // is laid out again.
        cell(list, 0);
        PtrFrameLayout frame = (PtrFrameLayout) list.getParent();
        // A zero minimum loading time and a zero close duration let the refresh end without
        // waiting on the frame's animations.
        frame.setLoadingMinTime(0);
        frame.setDurationToCloseHeader(0);
        // autoRefresh starts a refresh from code with no delay, so isRefreshing is already true on
        // the next line.
        frame.autoRefresh(true, 0);
        assertTrue(frame.isRefreshing());
        // The refresh replaces the 14 rows with a fresh first page of 10.
        waitFor(() -> rows(list).size() == 10 && !frame.isRefreshing());
        settle();
        // Position 1 is the first post, with the header at 0. Its avatar no longer points under
        // the avatar images path, which shows that the reused view was bound again and did not
        // keep the old picture.
        assertFalse(image(cell(list, 1).findViewById(R.id.bbs_pic)).contains("/images/avatar/"));
        // Keeps the row count so that the failing refresh below can be shown to end, with
        // isRefreshing false, without losing or adding rows.
        int shown = rows(list).size();
        server.setFailing("/community/post/hotPosts.do", true);
        frame.autoRefresh(true, 0);
        waitFor(() -> !frame.isRefreshing());
        assertEquals(shown, rows(list).size());
    }

    @Test
    public void hotRowTapsOpenPagesAndFollowLikeNeedLogin() throws Exception {
        startApp();
        RecyclerView list = view(R.id.home_rv);
        waitFor(() -> rows(list).size() == 10);
        // The first post row is post 4, whose author is user 4 and whose plate is plate 1, as the
        // expected pages below show.
        View row = cell(list, 1);
        click(row.findViewById(R.id.bbs_title));
        assertEquals("WebActivity " + ApiUrls.showDetailUrl(4), started(main));
        click(row.findViewById(R.id.bbs_from));
        assertEquals("WebActivity " + ApiUrls.roundPageUrl(1), started(main));
        click(row.findViewById(R.id.bbs_userName));
        assertEquals("WebActivity " + ApiUrls.userCenterUrl(4), started(main));
        CheckBox like = row.findViewById(R.id.bbs_like_icon), follow = row.findViewById(R.id.bbs_attention);
        click(like);
        assertEquals("LoginActivity", started(main));
        click(follow);
        assertEquals("LoginActivity", started(main));
        assertFalse(like.isChecked() || follow.isChecked());

        // The login happens after the row is on screen and the same row views are reused, so the
        // row must check the session at the moment of the tap.
        Store.User user = loginAs(3);
        TextView likes = row.findViewById(R.id.bbs_likeNum);
        // The like count is read from the screen, so the check does not depend on how many likes
        // the seed gave post 4.
        int before = Integer.parseInt(likes.getText().toString());
        click(like);
        click(follow);
        // The count and the follow label change at once after the taps; only the store check that
        // follows has to wait for the server.
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        assertEquals("已关注", follow.getText().toString());
        waitFor(() -> user.likes.contains(4) && user.follows.contains(4));
    }

    @Test
    public void circleListsJoinAndExitReloadBoth() throws Exception {
        Store.User user = loginAs(1);
        startApp();
        ((TabLayout) view(R.id.bbs_tl)).getTabAt(1).select();
        RecyclerView list = view(R.id.my_circle_rv);
        // 我的圈子, plates 1 and 2, the line, 推荐圈子 and the six plates
        waitFor(() -> rows(list).size() == 11);
        // Section titles are plain strings in the data rows. Row 5 is the first recommended plate,
        // plate 3, and tapping its row opens plate 3's page.
        assertEquals("我的圈子", item(list, 0));
        assertEquals("推荐圈子", item(list, 4));
        assertEquals(3, ((CircleData.ReturnObjectBean.ListBean) item(list, 5)).getId());
        click(cell(list, 5));
        assertEquals("WebActivity " + ApiUrls.roundPageUrl(3), started(main));

        // The join box belongs to row 5, and its label changes right away, before the server
        // answers.
        CheckBox join = cell(list, 5).findViewById(R.id.bbs_attention);
        click(join);
        assertEquals("已加入", join.getText().toString());
        // After the join the list reloads with three plates of my own: 1 (title) + 3 + 1 (line) +
        // 1 (title) + 6 = 12 rows, and plate 3 becomes row 3.
        waitFor(() -> user.plates.contains(3) && rows(list).size() == 12);
        assertEquals(3, ((CircleData.ReturnObjectBean.ListBean) item(list, 3)).getId());
        assertEquals(13, list.getAdapter().getItemCount()); // one end footer
        // The button is found again because the reload bound the rows anew and plate 3 now sits at
        // row 3.
        join = cell(list, 3).findViewById(R.id.bbs_attention);
        assertEquals("已加入", join.getText().toString());
        click(join);
        assertEquals("+加入", join.getText().toString());
        waitFor(() -> !user.plates.contains(3) && rows(list).size() == 11);
    }

    @Test
    public void circleLoggedOutShowsEmptyRowGatesJoinAndPagesPlates() throws Exception {
        // Ten more plates give the recommended list more than one page to show.
        for (int id = 101; id <= 110; id++) {
            Store.Plate p = new Store.Plate();
            p.id = id;
            p.name = "圈子" + id;
            p.description = "";
            server.store().plates.add(p);
        }
        startApp();
        RecyclerView list = view(R.id.my_circle_rv);
        // 我的圈子, the empty row, the line, 推荐圈子 and the first ten plates
        waitFor(() -> rows(list).size() == 14);
        // Type 6 is the item type of the placeholder row shown where a guest's own plates would
        // be.
        assertEquals(6, ((BbsItemEntity) rows(list).get(1)).getItemType());
        // Row 4 is the first recommended plate. As a guest, tapping join starts login and leaves
        // the box unchecked.
        CheckBox join = cell(list, 4).findViewById(R.id.bbs_attention);
        click(join);
        assertEquals("LoginActivity", started(main));
        assertFalse(join.isChecked());
        // Position 14 is just past the 14 data rows, so scrolling there loads the next page.
        // Reaching 20 rows means six more plates arrived, 16 recommended in all.
        cell(list, 14);
        waitFor(() -> rows(list).size() == 20);
    }

    @Test
    public void myCommunityShowsHeaderAndPagesJoinedPlatesPosts() throws Exception {
        // Five posts by user 3 in plate 2, which user 1 has joined, so the feed grows past one
        // page.
        for (int id = 201; id <= 205; id++) addPost(id, 3, 2);
        loginAs(1);
        startApp();
        RecyclerView list = view(R.id.my_bbs_rv);
        TextView plateNum = view(R.id.my_circle_num);
        RecyclerView recommended = view(R.id.recommend_circle_rv);
        BGABanner banner = page(R.id.my_bbs_rv).findViewById(R.id.banner_main_depth);
        waitFor(() -> rows(list).size() == 10 && "2".equals(plateNum.getText().toString())
                && rows(recommended).size() == 3 && banner.getItemCount() == 1);
        // The header takes position 0 here, so position 11 is just past the ten loaded rows and
        // scrolling there loads the remaining two.
        cell(list, 11);
        waitFor(() -> rows(list).size() == 12);
        for (int i = 0; i < 12; i++) {
            // Every post must come from plate 1 or 2, the plates user 1 has joined.
            assertTrue(post(list, i).getPlate().getId() <= 2);
        }
        click(cell(list, 0).findViewById(R.id.my_circle));
        assertEquals("WebActivity http://mbbs.shop.example/my_round.html?from=app", started(main));
    }

    @Test
    public void friendPagesComeFromFriendPosts() throws Exception {
        // Eight posts by user 2, whom user 1 follows, so the feed grows past one page.
        for (int id = 201; id <= 208; id++) addPost(id, 2, 5);
        loginAs(1);
        startApp();
        RecyclerView list = view(R.id.friend_rv);
        waitFor(() -> rows(list).size() == 10);
        // This list has no header, so position 10 is just past rows 0 to 9.
        cell(list, 10);
        waitFor(() -> rows(list).size() == 12);
        for (int i = 0; i < 12; i++) assertEquals(2, post(list, i).getAccount().getUserId());
    }
}
