/*
 * Tests the cart tab of TabMainActivity against the test server: the empty view, the listed items,
 * selection totals, quantity limits, deleting, checkout and server errors. openCart builds the
 * activity, switches to tab 3 and keeps the ShoppingFragment root; openCartOf first logs in and
 * seeds two cart rows with fillCart, so those tests start from exactly two rows. reshow pauses and
 * resumes the activity to make the tab reload. Totals follow from the shown prices, 299.00 for
 * product 1 and 329.00 for product 7: both rows together are 299 + 2 × 329 = 957.00.
 */
package com.torbetro.mall.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.shoppingcat.view.ShoppingFragment;
import com.torbetro.mall.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The Cart tab, reached from the tab bar; each test uses its own user's cart. */
public class CartTest extends MallTestBase {
    /**
     * Kept so that reshow can pause and resume the same activity.
     */
    private ActivityController<TabMainActivity> controller;
    private TabMainActivity main;
    private View root;

    /** Gives the user two rows: product 1 (sku 101, stock 50) x1 and product 7 (sku 701, stock 3) x2. */
    private static void fillCart(int userId) {
        // Removing the user's old rows first makes a repeated fill give two rows, not four.
        server.store().carts.removeIf(c -> c.userId == userId);
        int[][] rows = {{1, 101, 1}, {7, 701, 2}};
        for (int i = 0; i < 2; i++) {
            Store.Cart c = new Store.Cart();
            // Cart ids are userId * 10 + i: user 1 gets 10 for product 1 and 11 for product 7,
            // which is what stored(11) reads.
            c.id = userId * 10 + i;
            c.userId = userId;
            c.productId = rows[i][0];
            c.skuId = rows[i][1];
            c.num = rows[i][2];
            server.store().carts.add(c);
        }
    }

    private void openCart() throws Exception {
        controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        main = controller.get();
        // Index 3 is the cart tab.
        main.selectTab(3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFragment) root = f.getView();
        }
        // Lets the tab's first load run before the root is used.
        settle();
    }

    private void openCartOf(int userId) throws Exception {
        loginAs(userId);
        fillCart(userId);
        openCart();
        allReplied();
        assertEquals(2, rows());
    }

    /** Leaves the screen and comes back (as after another screen), which shows the tab again. */
    private void reshow() {
        controller.pause().resume();
    }

    private RecyclerView list() {
        return root.findViewById(R.id.shopping_rv);
    }

    private int rows() {
        // Subtracts the header at adapter position 0, so an empty cart gives 0.
        return list().getAdapter().getItemCount() - 1;
    }

    /** A view of the cart row (1 = first row; the header is 0). */
    private View in(int row, int id) throws Exception {
        // Settle first, so the holders are laid out; findViewHolderForAdapterPosition returns null
        // for a position not laid out, and this line would then throw a NullPointerException.
        settle();
        return list().findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private String total() {
        return text(root.findViewById(R.id.shopping_totalPrices));
    }

    private boolean all() {
        return ((CheckBox) root.findViewById(R.id.shopping_checkbox_all)).isChecked();
    }

    private Store.Cart stored(int cartId) {
        // Returns null once the row is gone from the store, which the delete tests check for.
        for (Store.Cart c : server.store().carts) if (c.id == cartId) return c;
        return null;
    }

    private Intent tap(View v) throws Exception {
        v.performClick();
        settle();
        // Returns null when the tap started nothing, as the checkout test expects without a
        // selection.
        return shadowOf(main).getNextStartedActivity();
    }

    private static View dialog(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void emptyViewLeadsToLoginOrMallThenListsItemsWithSelectionCleared() throws Exception {
        // Clearing the static session fields gives a logged-out start.
        MyApp.token = null;
        MyApp.userId = null;
        openCart();
        assertEquals(View.VISIBLE, root.findViewById(R.id.shopping_kong).getVisibility());
        assertEquals(LoginActivity.class.getName(),
                tap(root.findViewById(R.id.shopping_start_buy)).getComponent().getClassName());
        loginAs(1);
        fillCart(1);
        reshow();
        waitFor(() -> rows() == 2);
        assertEquals(View.VISIBLE, root.findViewById(R.id.shopping_cat).getVisibility());
        assertEquals("雷霆7.1游戏耳机", text(in(1, R.id.shopping_item_name)));
        assertEquals("2", text(in(2, R.id.shopping_item_num)));
        assertEquals("¥329.00", text(in(2, R.id.shopping_item_salePrice)));
        tap(in(1, R.id.shopping_item_box));
        assertEquals("¥299.00", total());
        // Cart 11 is product 7. After the reload the new quantity shows and the selection is
        // cleared, so the total returns to 0.00.
        stored(11).num = 3;
        reshow();
        waitFor(() -> text(in(2, R.id.shopping_item_num)).equals("3"));
        assertFalse(((CheckBox) in(1, R.id.shopping_item_box)).isChecked());
        assertEquals("¥0.00", total());
        server.store().carts.removeIf(c -> c.userId == 1);
        reshow();
        waitFor(() -> rows() == 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.shopping_kong).getVisibility());
        tap(root.findViewById(R.id.shopping_start_buy));
        // Once logged in, the empty view's button switches the pager to tab 1 instead of opening
        // login.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.tab_main_viewPager)).getCurrentItem());
    }

    @Test
    public void selectingOneByOneOrAllUpdatesTotalAndSelectAll() throws Exception {
        openCartOf(1);
        tap(in(1, R.id.shopping_item_box));
        assertEquals("¥299.00", total());
        assertFalse(all());
        tap(in(2, R.id.shopping_item_box));
        // Both rows: 299 + 2 × 329 = 957.00, and select-all becomes checked.
        assertEquals("¥957.00", total());
        assertTrue(all());
        tap(in(1, R.id.shopping_item_box));
        // Only row 2 is left selected: 2 × 329 = 658.00.
        assertEquals("¥658.00", total());
        assertFalse(all());
        // shopping_qx selects all; tapping the checkbox itself while all rows are selected clears
        // them.
        tap(root.findViewById(R.id.shopping_qx));
        assertEquals("¥957.00", total());
        assertTrue(((CheckBox) in(1, R.id.shopping_item_box)).isChecked());
        tap(root.findViewById(R.id.shopping_checkbox_all));
        assertEquals("¥0.00", total());
        assertFalse(((CheckBox) in(2, R.id.shopping_item_box)).isChecked());
    }

    @Test
    public void countStaysWithinOneAndStockAndIsRecorded() throws Exception {
        // User 2's rows are carts 20 and 21.
        openCartOf(2);
        tap(in(1, R.id.shopping_item_add));
        assertEquals("2", text(in(1, R.id.shopping_item_num)));
        waitFor(() -> stored(20).num == 2);
        tap(in(1, R.id.shopping_item_reduce));
        waitFor(() -> stored(20).num == 1);
        // A further reduce at quantity 1 changes nothing.
        tap(in(1, R.id.shopping_item_reduce));
        assertEquals("1", text(in(1, R.id.shopping_item_num)));
        tap(in(2, R.id.shopping_item_box));
        tap(in(2, R.id.shopping_item_add));
        // Row 2 at three items: 3 × 329 = 987.00.
        assertEquals("¥987.00", total());
        waitFor(() -> stored(21).num == 3);
        // Stock for sku 701 is 3, so a fourth item is refused with a toast, and after settle the
        // store still holds 3.
        tap(in(2, R.id.shopping_item_add));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(in(2, R.id.shopping_item_num)));
        settle();
        assertEquals(3, stored(21).num);
        reshow();
        // The reload keeps the quantity and clears the selection.
        waitFor(() -> text(in(2, R.id.shopping_item_num)).equals("3") && total().equals("¥0.00"));
    }

    @Test
    public void deleteAsksThenRemovesRowAndItsPriceOrKeepsItOnCancel() throws Exception {
        // User 4's rows are carts 40 and 41, and both are selected before the delete.
        openCartOf(4);
        tap(root.findViewById(R.id.shopping_qx));
        tap(in(1, R.id.shopping_item_close));
        assertTrue(dialog("是否删除该商品？") != null);
        tap(dialog("取消"));
        assertEquals(2, rows());
        assertTrue(stored(40) != null);
        tap(in(1, R.id.shopping_item_close));
        tap(dialog("确定"));
        waitFor(() -> stored(40) == null);
        assertEquals(1, rows());
        assertEquals("入耳式HiFi音乐耳机", text(in(1, R.id.shopping_item_name)));
        // Only product 7 stays selected: 2 × 329 = 658.00, and select-all stays checked.
        assertEquals("¥658.00", total());
        assertTrue(all());
    }

    @Test
    public void failedDeleteStillTakesRowOffTheScreen() throws Exception {
        openCartOf(3);
        server.setFailing("/mall/member/cart/deleteCart.do", true);
        tap(in(1, R.id.shopping_item_close));
        tap(dialog("确定"));
        settle();
        // the header and the one row left: no stale row whose buttons point past the list
        assertEquals(2, list().getChildCount());
        assertEquals("入耳式HiFi音乐耳机", text(in(1, R.id.shopping_item_name)));
        // Turned back off so the failure does not reach later requests.
        server.setFailing("/mall/member/cart/deleteCart.do", false);
    }

    @Test
    public void checkoutNeedsSelectionThenOpensOrderPageWithSelectedItems() throws Exception {
        openCartOf(1);
        // With nothing selected, checkout starts no screen and toasts instead.
        assertNull(tap(root.findViewById(R.id.shopping_buy)));
        assertEquals("请选择购买的商品", ShadowToast.getTextOfLatestToast());
        tap(in(2, R.id.shopping_item_box));
        Intent order = tap(root.findViewById(R.id.shopping_buy));
        assertEquals(WebActivity.class.getName(), order.getComponent().getClassName());
        // Only row 2 is selected, so the order URL lists just product 7 with quantity 2, cart 11
        // and sku 701.
        assertEquals("http://m.shop.example/order_commit.html?from=app&productList="
                + "[{\"productId\":7,\"productNum\":2,\"cartId\":11,\"skuId\":701}]", order.getStringExtra("URL"));
    }

    @Test
    public void pictureOrNameOpensProductPage() throws Exception {
        openCartOf(1);
        // Both the picture and the name lead to the product page, with the row's product id at the
        // end of its URL.
        assertTrue(tap(in(1, R.id.shopping_item_pic)).getStringExtra("URL").endsWith("productId=1"));
        assertTrue(tap(in(2, R.id.shopping_item_name)).getStringExtra("URL").endsWith("productId=7"));
    }

    @Test
    public void serverErrorKeepsTheListAndSaysSo() throws Exception {
        openCartOf(1);
        server.setFailing("/mall/member/cart/getCarts.do", true);
        reshow();
        settle();
        // A failed reload toasts, and the two rows already shown stay.
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows());
        server.setFailing("/mall/member/cart/getCarts.do", false);
    }
}
