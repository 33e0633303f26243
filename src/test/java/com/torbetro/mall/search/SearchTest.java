/*
 * Robolectric tests for product search, opened from the mall tab, and for community search, opened
 * from the community tab. Search history and hot keywords live in `MyApp.preferences` under
 * "hisList" and "hotKeywords", which `clearPrefs` removes before each test. The product results
 * screen has three tabs ("综合", "销量", "价格") that each query the fake server and page on scroll. The
 * community screen pages plates, posts and members by keyword. The private helpers below the tests
 * first navigate (`tab`, `openFrom`, `search`) and then read the screen (`rows`, `data`, `tags`,
 * `tabTitles`), so each test reads as a user's path.
 */
package com.torbetro.mall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.module.TabMainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Product search from the mall, community search from the community tab. */
public class SearchTest extends MallTestBase {
    @Before
    public void clearPrefs() {
        MyApp.preferences.remove("hisList");
        MyApp.preferences.remove("hotKeywords");
    }

    @Test
    public void typedKeywordOpensResultsAndJoinsHistoryOnce() throws Exception {
        ActivityController<?> search = mallSearch();
        Activity a = search.get();
        // With no history, the empty-history view `search_none` is visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_none).getVisibility());
        assertEquals("耳机", keywordOf(search(a, "耳机")));
        // After a search the input field is cleared.
        assertEquals("", ((EditText) a.findViewById(R.id.toolbar_text)).getText().toString());
        // Surrounding spaces are trimmed, so " 耳机 " is sent as "耳机" and is not added to the
        // history a second time.
        assertEquals("耳机", keywordOf(search(a, " 耳机 ")));
        // Pausing and resuming redraws the history tags from the saved list, which holds one
        // entry.
        search.pause().resume();
        assertEquals(Arrays.asList("耳机"), tags(a.findViewById(R.id.search_history_fl)));
        assertEquals(View.GONE, a.findViewById(R.id.search_none).getVisibility());
        assertEquals(Arrays.asList("耳机"), MyApp.preferences.get("hisList"));
        // from Classify's search box, the saved history shows again
        TabMainActivity main = tab(1);
        click(main.findViewById(R.id.logo));
        Activity classify = open(main).get();
        click(classify.findViewById(R.id.classify_toolbar));
        assertEquals(Arrays.asList("耳机"), tags(open(classify).get().findViewById(R.id.search_history_fl)));
    }

    @Test
    public void tagsSearchAndDeleteClearsHistory() throws Exception {
        // A history entry is put in before the screen opens, so it shows as a tag at once.
        MyApp.preferences.put("hisList", new ArrayList<>(Arrays.asList("蓝牙")));
        Activity a = mallSearch().get();
        View hot = a.findViewById(R.id.search_hot_fl);
        // Hot keywords come from the server later; the test waits for the first tag before reading
        // them.
        waitFor(() -> ((ViewGroup) hot).getChildCount() > 0);
        assertEquals(Arrays.asList("游戏耳机", "蓝牙耳机", "降噪", "音箱"), tags(hot).subList(0, 4));
        // Every shown hot keyword is also saved, which is what the fallback test relies on.
        assertEquals(tags(hot), MyApp.preferences.get("hotKeywords"));
        // Child 2 is the third tag, "降噪"; tapping a tag searches for its text.
        click(((ViewGroup) hot).getChildAt(2));
        assertEquals("降噪", keywordOf(a));
        click(((ViewGroup) a.findViewById(R.id.search_history_fl)).getChildAt(0));
        assertEquals("蓝牙", keywordOf(a));
        // Deleting history shows a toast, brings back the empty view, hides the tag flow and
        // removes the "hisList" key entirely.
        click(a.findViewById(R.id.search_del));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_none).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_history_fl).getVisibility());
        assertNull(MyApp.preferences.get("hisList"));
    }

    @Test
    public void hotKeywordsFallBackToSavedOnesWhenServerFails() throws Exception {
        MyApp.preferences.put("hotKeywords", new ArrayList<>(Arrays.asList("降噪", "音箱")));
        // With the hot-keyword request failing, the saved list is shown instead; the failure is
        // undone in finally.
        server.setFailing("/mall/search/getHotKeywords.do", true);
        try {
            Activity a = mallSearch().get();
            settle();
            assertEquals(Arrays.asList("降噪", "音箱"), tags(a.findViewById(R.id.search_hot_fl)));
        } finally {
            server.setFailing("/mall/search/getHotKeywords.do", false);
        }
    }

    @Test
    public void productTabsPageByOrderAndOpenProduct() throws Exception {
        Activity list = productResults("耳机");
        assertEquals(Arrays.asList("综合", "销量", "价格"), tabTitles(list));
        // Each tab's list is read through the pager; the first page holds 10 products.
        RecyclerView first = rows(list, 0);
        waitFor(() -> data(first) == 10);
        View row = first.getChildAt(0);
        assertEquals("雷霆7.1游戏耳机", text(row, R.id.search_item_name));
        TextView price = row.findViewById(R.id.search_item_price);
        assertEquals("¥399.00", price.getText().toString());
        // The original price is shown struck through, next to the sale price.
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("¥299.00", text(row, R.id.search_item_salePrice));
        assertEquals("已售520件", text(row, R.id.search_item_sellCount));
        // the sales and price tabs ask the server with their own order
        waitFor(() -> data(rows(list, 1)) == 10 && data(rows(list, 2)) == 10);
        assertEquals("平头塞音乐耳机", text(rows(list, 1).getChildAt(0), R.id.search_item_name));
        assertEquals("耳机替换耳套", text(rows(list, 2).getChildAt(0), R.id.search_item_name));
        // scrolling to the end loads page 2 (5 more) and shows the last-page footer
        first.scrollToPosition(first.getAdapter().getItemCount() - 1);
        waitFor(() -> data(first) == 15);
        // Data holds 15 products, while the adapter counts 16 items: the extra one is the
        // last-page footer.
        assertEquals(16, first.getAdapter().getItemCount());
        // Scrolling back to the top and settling makes child 0 the first product again before it
        // is clicked.
        first.scrollToPosition(0);
        settle();
        click(first.getChildAt(0));
        assertTrue(shadowOf(list).getNextStartedActivity().getStringExtra("URL").endsWith("productId=1"));
    }

    @Test
    public void searchingAgainReloadsEveryTab() throws Exception {
        Activity list = productResults("耳机");
        // All three tabs must have loaded before the new keyword, so the later count of 4 proves
        // each tab reloaded.
        waitFor(() -> data(rows(list, 0)) == 10 && data(rows(list, 1)) == 10 && data(rows(list, 2)) == 10);
        ((EditText) list.findViewById(R.id.toolbar_text)).setText("游戏");
        click(list.findViewById(R.id.search_btn));
        waitFor(() -> data(rows(list, 0)) == 4 && data(rows(list, 1)) == 4 && data(rows(list, 2)) == 4);
        settle();
        // In the reloaded tabs, the sales tab and the price tab each start with a different
        // product.
        assertEquals("雷霆7.1游戏耳机", text(rows(list, 1).getChildAt(0), R.id.search_item_name));
        assertEquals("轻量游戏耳麦", text(rows(list, 2).getChildAt(0), R.id.search_item_name));
    }

    @Test
    public void communitySearchTabsHintsAndRows() throws Exception {
        Activity a = communitySearch();
        EditText field = a.findViewById(R.id.toolbar_text);
        assertEquals(Arrays.asList("圈子", "帖子", "用户"), tabTitles(a));
        // The input hint follows the selected pager page.
        ViewPager pager = a.findViewById(R.id.viewPager_know);
        assertEquals("输入圈子名称", field.getHint().toString());
        pager.setCurrentItem(1);
        assertEquals("输入帖子内容", field.getHint().toString());
        pager.setCurrentItem(2);
        assertEquals("输入名称", field.getHint().toString());
        // with no keyword: all plates and posts (10 a page, more on scroll), no members
        waitFor(() -> data(rows(a, 0)) == 6 && data(rows(a, 1)) == 10);
        RecyclerView posts = rows(a, 1);
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        // Scrolling the posts to the end adds 4, for 14 in all.
        waitFor(() -> data(posts) == 14);
        assertEquals(0, data(rows(a, 2)));

        field.setText("耳机");
        click(a.findViewById(R.id.search_btn));
        // The keyword narrows all three lists at once: 2 plates, 8 posts and 1 member.
        waitFor(() -> data(rows(a, 0)) == 2 && data(rows(a, 2)) == 1 && data(posts) == 8);
        // Settling lets the lists lay out their rows before child views are read.
        settle();
        View plate = rows(a, 0).getChildAt(0);
        assertEquals("耳机发烧友", text(plate, R.id.title));
        click(plate);
        assertTrue(urlOpened(a).contains("round_page.html?from=app&plateId=1"));
        posts.scrollToPosition(0);
        settle();
        // `posts` was scrolled during paging, so it is brought back to the top before its first
        // row is read.
        assertTrue(text(posts.getChildAt(0), R.id.bbs_title).contains("耳机"));
        click(posts.getChildAt(0));
        assertTrue(urlOpened(a).contains("show_detail.html?from=app&postId="));
        View member = rows(a, 2).getChildAt(0);
        assertEquals("耳机控", text(member, R.id.search_item_name));
        click(member);
        assertTrue(urlOpened(a).contains("usercenter_page.html?from=app&userId=4"));
        // a keyword with a reserved character reaches the server whole: "小" alone would find 小明 too
        server.store().user(3).nickname = "小&明";
        field.setText("小&明");
        click(a.findViewById(R.id.search_btn));
        // One member found means the whole "小&明" reached the server; a keyword cut at "&" would
        // match 小明 too.
        waitFor(() -> data(rows(a, 2)) == 1);
        settle();
        server.store().user(3).nickname = "";
        assertEquals("小&明", text(rows(a, 2).getChildAt(0), R.id.search_item_name));
    }

    /** A community keyword reaches neither the product tabs (as a URL) nor the next community screen. */
    @Test
    public void communityKeywordStaysWithItsScreen() throws Exception {
        // The controller is kept so the screen can be fully destroyed before the next screens
        // open.
        ActivityController<?> bbs = openFrom(tab(2), R.id.bbs_search_icon);
        Activity a = bbs.get();
        waitFor(() -> data(rows(a, 0)) == 6);
        ((EditText) a.findViewById(R.id.toolbar_text)).setText("耳机");
        click(a.findViewById(R.id.search_btn));
        waitFor(() -> data(rows(a, 0)) == 2);
        // the member page, first built now, takes the keyword posted before it
        ((ViewPager) a.findViewById(R.id.viewPager_know)).setCurrentItem(2);
        waitFor(() -> data(rows(a, 2)) == 1);
        a.onBackPressed();
        bbs.pause().stop().destroy();

        // A product search for "音箱" finding 2 products shows the community keyword did not carry
        // over.
        Activity list = productResults("音箱");
        waitFor(() -> data(rows(list, 0)) == 2);
        settle();
        assertEquals("便携蓝牙音箱", text(rows(list, 0).getChildAt(0), R.id.search_item_name));

        Activity again = communitySearch();
        waitFor(() -> data(rows(again, 0)) > 0);
        settle();
        // A new community search starts unfiltered, with all 6 plates.
        assertEquals(6, data(rows(again, 0)));
    }

    @Test
    public void serverErrorsLeaveEmptyListsAndCloseTheLoadingPopup() throws Exception {
        // The product, plate and post search endpoints all fail; the finally block turns them back
        // on for later tests.
        String[] paths = {"/mall/search/searchProduct.do", "/community/search/searchPlate.do",
                "/community/search/searchPost.do"};
        for (String p : paths) server.setFailing(p, true);
        try {
            AbstractActivity list = (AbstractActivity) productResults("耳机");
            popupClosed(list);
            AbstractActivity bbs = (AbstractActivity) communitySearch();
            popupClosed(bbs);
            // Every failed list stays empty.
            assertEquals(0, data(rows(list, 0)) + data(rows(bbs, 0)) + data(rows(bbs, 1)));
        } finally {
            for (String p : paths) server.setFailing(p, false);
        }
    }

    /** The failed replies arrive and close the loading popup (half a second later). */
    private static void popupClosed(AbstractActivity a) throws Exception {
        // The loading popup must be showing while the requests are pending.
        assertTrue(a.isPopupShowing());
        waitFor(() -> {
            // Each check advances the main looper clock by 100 ms, so the delayed close can run
            // without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !a.isPopupShowing();
        });
    }

    // ---- the user's way in ----

    private TabMainActivity tab(int index) throws Exception {
        // Builds a new main activity on each call and selects the tab at `index`.
        ActivityController<TabMainActivity> c = Robolectric.buildActivity(TabMainActivity.class).setup();
        c.get().selectTab(index);
        settle();
        return c.get();
    }

    private ActivityController<?> mallSearch() throws Exception {
        // Returns the controller, so callers can pause and resume the search screen.
        return openFrom(tab(1), R.id.mall_toolbar);
    }

    private Activity communitySearch() throws Exception {
        // Tab index 2 is the community tab, which has its own search icon.
        return openFrom(tab(2), R.id.bbs_search_icon).get();
    }

    private Activity productResults(String keyword) throws Exception {
        // Runs a mall search, then builds the results screen from the started intent.
        return open(search(mallSearch().get(), keyword)).get();
    }

    private ActivityController<?> openFrom(Activity from, int viewId) throws Exception {
        // Clicks the view, then builds the activity it started.
        click(from.findViewById(viewId));
        return open(from);
    }

    /**
     * Returns the same activity, so calls like `keywordOf(search(a, …))` chain.
     */
    private static Activity search(Activity a, String keyword) {
        ((EditText) a.findViewById(R.id.toolbar_text)).setText(keyword);
        click(a.findViewById(R.id.search_btn));
        return a;
    }

    private static String keywordOf(Activity a) {
        // Consumes the next started intent, so each call reads a new search.
        return shadowOf(a).getNextStartedActivity().getStringExtra("keyword");
    }

    private static String urlOpened(Activity a) {
        // Consumes the next started intent, like `keywordOf`.
        return shadowOf(a).getNextStartedActivity().getStringExtra("URL");
    }

    // ---- reading the screen ----

    private static List<String> tabTitles(Activity a) {
        // Reads the titles of every tab in `search_list_tab`, in order.
        TabLayout tabs = a.findViewById(R.id.search_list_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    private static RecyclerView rows(Activity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewPager_know);
        // Goes through the pager adapter to the fragment for `tab`; that fragment must already
        // have its view for the lookup to work.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    private static int data(RecyclerView rv) {
        // Counts the adapter's data list, not `getItemCount`, so a footer is left out (15 versus
        // 16 above).
        return ((BaseQuickAdapter<?>) rv.getAdapter()).getData().size();
    }

    private static List<String> tags(View flow) {
        List<String> texts = new ArrayList<>();
        // Every child of the flow layout is treated as a `TextView`.
        for (int i = 0; i < ((ViewGroup) flow).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) flow).getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static String text(View row, int id) {
        // Accepts any view as root, so it reads both activity screens and single list rows.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
