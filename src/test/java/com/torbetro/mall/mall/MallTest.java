/*
 * Tests the Mall tab: the top products shown in the fixed views mall_title0 to mall_title2, the
 * recommended list under a banner header, the carousel, and where taps lead, all against the test
 * server. openMall() builds the main screen, selects tab 1 and keeps the MallFragment's view in
 * root, which the text, list and row helpers read. The adapter's data is a sequence of MallData
 * entries, section headers and products marked left or right, while adapter position 0 is the
 * banner header, so data index i sits at position i + 1. Tests that change the store's products
 * restore them in finally blocks.
 */
package com.torbetro.mall.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.MallData;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.classify.view.ClassifyActivity;
import com.torbetro.mall.module.mall.recommend.MallRecommendAdapter;
import com.torbetro.mall.module.mall.view.MallFragment;
import com.torbetro.mall.module.search.view.SearchActivity;
import com.torbetro.mall.module.search.view.SearchListActivity;
import com.torbetro.mall.utils.TextViewHelper;
import com.torbetro.mall.web.WebActivity;
import com.torbetro.mall.widget.CusPtrFrameLayout;
import com.torbetro.mall.widget.MyBanner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/** The Mall tab: recommended list, carousel and taps, reached from the tab bar. */
public class MallTest extends MallTestBase {
    /**
     * The endpoint of the recommended products; making it fail leaves only the cache.
     */
    static final String RECOMMEND = "/mall/product/index/getRecommendProducts.do";

    private TabMainActivity main;
    /**
     * Null until openMall() finds a MallFragment.
     */
    private View root;

    private void openMall() throws Exception {
        main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.selectTab(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) root = f.getView();
        }
        settle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private RecyclerView list() {
        return root.findViewById(R.id.mall_rv);
    }

    /** The row's view at an adapter position (the banner header is position 0). */
    private View row(int position) throws Exception {
        // Scrolling and settling first gives the row a view holder even when it was off screen.
        list().scrollToPosition(position);
        settle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent tap(View view) throws Exception {
        view.performClick();
        settle();
        // Returns null when the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void listShowsCacheAtOnceThenServerOnRefresh() throws Exception {
        // A cached reply with a single product.
        MyApp.preferences.putString("mallData", "{\"errorCode\":\"000\",\"returnObject\":[{\"productId\":9,"
                + "\"recommendType\":1,\"name\":\"缓存耳机\",\"price\":10,\"salePrice\":8}]}");
        server.setFailing(RECOMMEND, true);
        openMall();
        // The recommend endpoint fails, so the title can only come from the cache.
        assertEquals("缓存耳机", text(R.id.mall_title0));
        server.setFailing(RECOMMEND, false);
        CusPtrFrameLayout frame = root.findViewById(R.id.store_house_ptr_frame);
        frame.setDurationToClose(0); // the frame's scrolls never end under a paused clock
        frame.setDurationToCloseHeader(0);
        // Starts the refresh with a zero duration.
        frame.autoRefresh(true, 0);
        waitFor(() -> text(R.id.mall_title0).equals("雷霆7.1游戏耳机"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the frame's least loading time
        assertFalse(frame.isRefreshing());
        assertEquals("HiFi头戴式音乐耳机", text(R.id.mall_title1));
        assertEquals("无线运动蓝牙耳机", text(R.id.mall_title2));
        assertEquals("¥399.00", text(R.id.mall_price0));
        // The original price is struck through; the sale price shows beside it.
        assertTrue((((TextView) root.findViewById(R.id.mall_price0)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("¥299.00", text(R.id.mall_salePrice0));
        // then a titled section per other type, each followed by its products in two columns
        List<String> rows = new ArrayList<>();
        for (MallData d : ((MallRecommendAdapter) list().getAdapter()).getData()) {
            // Encodes each entry as the header's title, or as the product name followed by < for
            // the left column or > for the right.
            rows.add(d.isHeader ? d.getTitle() : d.getBen().getName() + (d.isLeft ? "<" : ">"));
        }
        // Each section restarts on the left column: the third product of a section is left again.
        assertEquals(Arrays.asList("游戏耳机", "电竞降噪游戏耳机<", "RGB发光游戏耳机>", "轻量游戏耳麦<",
                "音乐耳机", "入耳式HiFi音乐耳机<", "复古木质音乐耳机>", "主动降噪音乐耳机<"), rows);
        // Position 3 is data index 2, the second game product.
        View cell = row(3);
        assertEquals("RGB发光游戏耳机", ((TextView) cell.findViewById(R.id.mall_item_title)).getText().toString());
        assertEquals("¥239.00", ((TextView) cell.findViewById(R.id.mall_item_salePrice)).getText().toString());
        assertEquals("¥299.00", ((TextView) cell.findViewById(R.id.mall_price)).getText().toString());
    }

    @Test
    public void reusedCellsShowTheirOwnProductsPrices() throws Exception {
        List<Store.Product> added = new ArrayList<>();
        // Adds 12 type-3 products with prices 100 + i and sale prices 50 + i.
        for (int i = 0; i < 12; i++) {
            Store.Product p = new Store.Product();
            p.id = 100 + i;
            p.recommendType = 3;
            p.name = "加" + i;
            p.price = 100 + i;
            p.salePrice = 50 + i;
            added.add(p);
        }
        server.store().products.addAll(added);
        try {
            openMall();
            // 21 = the banner header + 8 earlier data rows + the 12 added products.
            waitFor(() -> list().getAdapter().getItemCount() == 21);
            for (int step = 0; step < 42; step++) { // down the list and back up
                // Steps 0 to 20 go down the list, and steps 21 to 41 map to positions 20 down to
                // 0.
                int position = step < 21 ? step : 41 - step;
                // Data index is position - 1, clamped to 0 for the banner at position 0, which is
                // skipped below.
                MallData d = ((MallRecommendAdapter) list().getAdapter()).getData().get(Math.max(position - 1, 0));
                View cell = row(position);
                if (position == 0 || d.isHeader) continue;
                // Every rebound cell must show its own product's name and prices, not values left
                // from an earlier product.
                assertEquals(d.getBen().getName(), ((TextView) cell.findViewById(R.id.mall_item_title)).getText().toString());
                assertEquals(TextViewHelper.formatPrice(d.getBen().getSalePrice()),
                        ((TextView) cell.findViewById(R.id.mall_item_salePrice)).getText().toString());
                assertEquals(TextViewHelper.formatPrice(d.getBen().getPrice()),
                        ((TextView) cell.findViewById(R.id.mall_price)).getText().toString());
            }
        } finally {
            // Removes the added products even when a check failed.
            server.store().products.removeAll(added);
        }
    }

    /** With no type-2 products, the type-3 section opens the list. */
    @Test
    public void musicSectionWithoutAGameSectionBeforeIt() throws Exception {
        List<Store.Product> games = new ArrayList<>();
        // Type-2 products are set to type 0 for the test and back to 2 in finally.
        for (Store.Product p : server.store().products) if (p.recommendType == 2) games.add(p);
        for (Store.Product p : games) p.recommendType = 0;
        try {
            openMall();
            // 5 = the banner + the music header + its 3 products.
            waitFor(() -> list().getAdapter().getItemCount() == 5);
            assertEquals("音乐耳机", ((MallRecommendAdapter) list().getAdapter()).getData().get(0).getTitle());
        } finally {
            for (Store.Product p : games) p.recommendType = 2;
        }
    }

    @Test
    public void carouselShowsMallAds() throws Exception {
        openMall();
        MyBanner banner = root.findViewById(R.id.banner_main_depth);
        // The carousel holds 2 mall ads.
        waitFor(() -> banner.getItemCount() == 2);
        assertEquals(Arrays.asList("商城特惠", "音箱低至249"), banner.getTips());
    }

    @Test
    public void tapsOpenProductSearchClassifyAndSearch() throws Exception {
        openMall();
        waitFor(() -> text(R.id.mall_title0).equals("雷霆7.1游戏耳机"));
        // The second top product view opens the page of productId=3.
        Intent product = tap(root.findViewById(R.id.mall_layout2));
        assertOpens(WebActivity.class, product);
        assertTrue(product.getStringExtra("URL").endsWith("productId=3"));
        // Position 2 is the first product under the first header, productId=4.
        assertTrue(tap(row(2)).getStringExtra("URL").endsWith("productId=4"));
        // Position 1, the first section header, opens the search list.
        assertOpens(SearchListActivity.class, tap(row(1)));
        // The type view in the banner header also opens the search list.
        assertOpens(SearchListActivity.class, tap(row(0).findViewById(R.id.mall_item_type)));
        assertOpens(ClassifyActivity.class, tap(root.findViewById(R.id.logo)));
        // The toolbar opens the search screen.
        assertOpens(SearchActivity.class, tap(root.findViewById(R.id.mall_toolbar)));
    }
}
