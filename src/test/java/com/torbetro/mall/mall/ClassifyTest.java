/*
 * Tests the classify screen reached from the Mall tab's logo: a left list of catalogs and a right
 * grid of the picked catalog's products, loaded from the test server. openClassify() builds the
 * main screen, taps the Mall fragment's logo and builds ClassifyActivity from the started intent
 * into the classify field that every helper reads. The helpers read rows after settle(), counting
 * only rows that have a view holder; the picked catalog row is expected red and the others grey.
 * Tests that add catalogs or make endpoints fail undo it at their end.
 */
package com.torbetro.mall.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.R;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.classify.view.ClassifyActivity;
import com.torbetro.mall.module.mall.view.MallFragment;
import com.torbetro.mall.module.search.view.SearchActivity;
import com.torbetro.mall.web.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Store;

/** The Classify screen, opened by the Mall tab's logo. */
public class ClassifyTest extends MallTestBase {
    /**
     * The product search endpoint; making it fail stops product loads.
     */
    static final String SEARCH = "/mall/search/searchProduct.do";
    /**
     * RED marks the picked catalog row, GREY every other row.
     */
    static final int RED = Color.parseColor("#c8142d"), GREY = Color.parseColor("#384258");

    private ClassifyActivity classify;

    private void openClassify() throws Exception {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.selectTab(1);
        View mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last MallFragment; with none, the next line fails on a null
            // view.
            if (f instanceof MallFragment) mall = f.getView();
        }
        mall.findViewById(R.id.logo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the started intent hands the activity whatever extras the tap put in.
        classify = Robolectric.buildActivity(ClassifyActivity.class, intent).setup().get();
    }

    private RecyclerView rv(int id) {
        return classify.findViewById(id);
    }

    /** The texts of the id in each laid-out row of the list. */
    private List<String> texts(int listId, int textId) throws Exception {
        settle();
        List<String> texts = new ArrayList<>();
        RecyclerView rv = rv(listId);
        // Walks every adapter position but keeps only rows with a view holder, so rows off screen
        // are skipped and the result can be shorter than the item count.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) texts.add(((TextView) h.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private List<String> products() throws Exception {
        return texts(R.id.classify_right_rv, R.id.classify_right_item_title);
    }

    private View catalogRow(int position) {
        // Fails when the row has no view holder, so callers scroll to it and settle first.
        return rv(R.id.classify_left_lv).findViewHolderForAdapterPosition(position).itemView;
    }

    private int color(int position) {
        return ((TextView) catalogRow(position).findViewById(R.id.classify_left_item_text)).getCurrentTextColor();
    }

    @Test
    public void catalogsThenFirstProductsThenPickedCatalogFromServerOrCache() throws Exception {
        openClassify();
        // The first catalog's 4 products load after the catalogs.
        waitFor(() -> rv(R.id.classify_right_rv).getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("游戏耳机", "音乐耳机", "运动耳机", "蓝牙音箱"),
                texts(R.id.classify_left_lv, R.id.classify_left_item_text));
        assertEquals(Arrays.asList("雷霆7.1游戏耳机", "电竞降噪游戏耳机", "RGB发光游戏耳机", "轻量游戏耳麦"), products());
        assertEquals(RED, color(0));
        catalogRow(3).performClick();
        waitFor(() -> products().equals(Arrays.asList("便携蓝牙音箱", "桌面蓝牙音箱")));
        assertEquals(RED, color(3));
        assertEquals(GREY, color(0));
        // The indicator view carries an animation after a pick.
        assertNotNull(classify.findViewById(R.id.classify_left_item_view).getAnimation());
        // With search failing, picking catalog 0 again still shows its 4 products at once: no wait
        // precedes the check, so they come without a server reply.
        server.setFailing(SEARCH, true);
        catalogRow(0).performClick();
        assertEquals(4, products().size());
        assertEquals(RED, color(0));
        server.setFailing(SEARCH, false);
    }

    /** A list longer than the screen reuses its rows: only the picked one is ever red. An empty catalog empties the grid. */
    @Test
    public void longCatalogListKeepsOnlyThePickedRowRed() throws Exception {
        // Changes the store's catalog list while holding the store's lock, as the cleanup does
        // too.
        synchronized (server.store()) {
            // Adds 20 catalogs, ids 100 to 119, under parent 1; with the 4 existing ones the list
            // has 24 rows, the last at position 23.
            for (int id = 100; id < 120; id++) {
                Store.Catalog c = new Store.Catalog();
                c.id = id;
                c.parentTypeId = 1;
                c.name = "分类" + id;
                server.store().catalogs.add(c);
            }
        }
        try {
            openClassify();
            waitFor(() -> rv(R.id.classify_right_rv).getAdapter().getItemCount() == 4);
            RecyclerView left = rv(R.id.classify_left_lv);
            // Scrolls before settling so row 23 is laid out for the click.
            left.scrollToPosition(23);
            settle();
            catalogRow(23).performClick();
            // The added catalogs have no products, so the grid empties.
            waitFor(() -> products().isEmpty());
            for (int i = 0; i < 24; i++) {
                // Rows reused while scrolling must not keep a red colour: only row 23 is red.
                if (left.findViewHolderForAdapterPosition(i) != null) assertEquals("row " + i, i == 23 ? RED : GREY, color(i));
            }
            left.scrollToPosition(0);
            settle();
            catalogRow(1).performClick();
            // Catalog 1 has 5 products.
            waitFor(() -> rv(R.id.classify_right_rv).getAdapter().getItemCount() == 5);
            assertEquals(RED, color(1));
            assertEquals(GREY, color(0));
            left.scrollToPosition(23);
            settle();
            // Row 23, bound again after scrolling back down, comes out grey.
            assertEquals(GREY, color(23));
        } finally {
            synchronized (server.store()) {
                // Removes every added catalog, ids 100 and up, even when a check failed.
                server.store().catalogs.removeIf(c -> c.id >= 100);
            }
        }
    }

    @Test
    public void productOpensItsPageAndToolbarSearchesAndBackCloses() throws Exception {
        openClassify();
        waitFor(() -> rv(R.id.classify_right_rv).getAdapter().getItemCount() == 4);
        settle();
        // The product at position 1 opens the page of productId=4.
        rv(R.id.classify_right_rv).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(classify).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("productId=4"));
        classify.findViewById(R.id.classify_toolbar).performClick();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(classify).getNextStartedActivity().getComponent().getClassName());
        settle();
        classify.findViewById(R.id.toolbar_back).performClick();
        // The toolbar's back button finishes the screen.
        assertTrue(classify.isFinishing());
    }

    @Test
    public void failedCatalogLoadLeavesEmptyScreen() throws Exception {
        // With the catalog endpoint failing, both lists stay empty.
        server.setFailing("/mall/product/catalog/getCatalogs.do", true);
        openClassify();
        settle();
        assertEquals(0, rv(R.id.classify_left_lv).getAdapter().getItemCount());
        assertEquals(0, rv(R.id.classify_right_rv).getAdapter().getItemCount());
        server.setFailing("/mall/product/catalog/getCatalogs.do", false);
    }
}
