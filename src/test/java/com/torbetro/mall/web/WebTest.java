/*
 * Tests WebActivity and AddressWebActivity under Robolectric, with a WebView shadow whose title
 * the test sets by hand, so that toolbar logic that reads the page title can be checked. A page
 * load is simulated step by step: open starts the activity from the very intent MessageUtils
 * fires, and loaded then pushes the last loaded URL into history, sets the title and calls the
 * client's onPageFinished. Link handling is tested by calling shouldOverrideUrlLoading directly,
 * then reading the next started intent or the URL the WebView loaded last. Server-side effects
 * such as collects and address deletes are checked against the test server's store, the URLs in
 * sent, and, once, a deliberately failing endpoint.
 */
package com.torbetro.mall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.bbs.view.PublishActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.pay.alipay.PayDemoActivity;
import com.torbetro.mall.utils.MessageUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** WebActivity and AddressWebActivity: what the app does with the URLs, titles and callbacks a page gives it. */
@Config(shadows = WebTest.TitledWebView.class)
public class WebTest extends MallTestBase {
    /**
     * The address list URL, with from=app. It is both the URL the My tab must hand over and the
     * URL whose cookie must carry the token.
     */
    static final String ADDRESSES = "http://m.shop.example/goodAddress.html?from=app";

    /** Robolectric's WebView gives its URL as title; this one gives the title of the page that finished loading. */
    @Implements(WebView.class)
    public static class TitledWebView extends ShadowWebView {
        /**
         * Set by loaded just before onPageFinished. It stays null until the test finishes a page,
         * so getTitle gives null before that.
         */
        String title;

        @Implementation
        protected String getTitle() {
            return title;
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens url the way the app does (MessageUtils) and lets the page finish with its title. */
    static WebActivity open(String url, String title) {
        // openWebPage starts the activity through the application, and getNextStartedActivity
        // removes that intent from the queue, so the WebActivity is built from exactly what the
        // app sent.
        MessageUtils.openWebPage(url, app());
        WebActivity a = Robolectric.buildActivity(WebActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        loaded(a, title);
        return a;
    }

    /** The page last loaded in the WebView finishes loading: it enters the history, its title arrives. */
    static void loaded(WebActivity a, String title) {
        // Shadow.extract returns a TitledWebView only because the class-level @Config installs
        // that shadow for every WebView in these tests.
        TitledWebView w = Shadow.extract(a.web);
        // The history entry is pushed first so the page is already in the WebView's history when
        // the client reacts, as after a real load.
        w.pushEntryToHistory(w.getLastLoadedUrl());
        w.title = title;
        // Called last, after the title is stored, so any getTitle call made from onPageFinished
        // sees the new page's title.
        w.getWebViewClient().onPageFinished(a.web, w.getLastLoadedUrl());
    }

    static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The first shown view under root with the id. */
    static View find(View root, int id) {
        // Hidden subtrees are skipped, so a view that carries the id but is not shown is never
        // returned, and a hidden root gives null.
        if (!root.isShown()) return null;
        if (root.getId() == id) return root;
        if (!(root instanceof ViewGroup)) return null;
        // Search is depth-first in child order, so the earliest match in layout order wins.
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), id);
            if (v != null) return v;
        }
        return null;
    }

    static boolean hasAddress(int id) {
        // True while user 1's address with this id still exists in the test server's store.
        return server.store().addresses(1).stream().anyMatch(x -> x.id == id);
    }

    /**
     * Each call consumes the intent it returns and gives null when nothing further was started;
     * newPostFromPlatePage relies on that null.
     */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void addressPageFromMyTabLoadsWithCookiesAndTitle() throws Exception {
        loginAs(1);
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.selectTab(4);
        settle();
        // The My tab hands the address page's URL to WebActivity in the "URL" extra, unchanged.
        click(main.findViewById(R.id.my_address));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ADDRESSES, intent.getStringExtra("URL"));
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(ADDRESSES, lastUrl(a.web));
        // Checked before loaded runs, so the token cookie must already be set when the activity
        // starts loading the page.
        assertTrue(CookieManager.getInstance().getCookie(ADDRESSES).contains("token=" + MyApp.token));
        loaded(a, "收货地址");
        // The toolbar shows the page's title rather than its URL, which is why TitledWebView
        // replaces Robolectric's title.
        assertEquals("收货地址", a.toolbarText.getText().toString());
    }

    @Test
    public void toolbarFollowsThePage() throws Exception {
        loginAs(1);
        // Each page type sets its own toolbar: a post shows the collect checkbox and a home
        // button, a plate shows the my_topic icon without home, and address pages use the text
        // button instead of the icon.
        WebActivity post = open(ApiUrls.showDetailUrl(1), "帖子详情");
        assertEquals(View.VISIBLE, post.webIcon.getVisibility());
        assertEquals(R.drawable.select_collect, shadowOf(post.webIcon.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, post.webHome.getVisibility());
        WebActivity plate = open(ApiUrls.roundPageUrl(2), "圈子");
        assertEquals(View.VISIBLE, plate.webIcon.getVisibility());
        assertEquals(R.mipmap.my_topic, shadowOf(plate.webIcon.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, plate.webHome.getVisibility());
        WebActivity list = open(ADDRESSES, "收货地址");
        assertEquals("新增", list.btnText.getText().toString());
        assertEquals(View.GONE, list.webIcon.getVisibility());
        WebActivity edit = open("http://m.shop.example/goodAddressModify.html?addressId=2&from=app", "编辑地址");
        assertEquals("删除", edit.btnText.getText().toString());
        assertEquals(View.VISIBLE, edit.btnText.getVisibility());
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        loginAs(1);
        WebActivity a = open(ApiUrls.roundPageUrl(4), "圈子");
        // Calling the client directly stands in for the user tapping a link inside the page.
        WebPageClient client = (WebPageClient) shadowOf(a.web).getWebViewClient();
        client.shouldOverrideUrlLoading(a.web, "http://m.shop.example/login.html?returnUrl=x");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // A tel: link is not loaded; it starts the dialer with ACTION_DIAL and the same URI.
        client.shouldOverrideUrlLoading(a.web, "tel:4001234567");
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        client.shouldOverrideUrlLoading(a.web, "http://m.shop.example/goods_detail.html?productId=3");
        // A goods link that lacks from=app stays in this WebView, with &from=app appended to its
        // query.
        assertEquals("http://m.shop.example/goods_detail.html?productId=3&from=app", lastUrl(a.web));
        // A pay.html link starts PayDemoActivity, taking orderId from the link's query ("1").
        client.shouldOverrideUrlLoading(a.web, "http://m.shop.example/pay.html?orderId=1");
        Intent pay = next();
        assertEquals(PayDemoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("orderId"));
        client.shouldOverrideUrlLoading(a.web, "http://mbbs.shop.example/create_topic.html?orderDetailId=2&from=app");
        Intent review = next();
        assertEquals(PublishActivity.class.getName(), review.getComponent().getClassName());
        // PLATE_ID 4 comes from the plate page the link was tapped on (roundPageUrl(4)), while
        // DETAIL_ID 2 comes from the link's orderDetailId.
        assertEquals("4", review.getStringExtra("PLATE_ID"));
        assertEquals("2", review.getStringExtra("DETAIL_ID"));
        // An empty token counts as logged out, so the same review link now leads to LoginActivity
        // instead.
        MyApp.token = "";
        client.shouldOverrideUrlLoading(a.web, "http://mbbs.shop.example/create_topic.html?orderDetailId=2&from=app");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void collectPostOpenedFromHotFeed() throws Exception {
        loginAs(1);
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.selectTab(2);
        View[] title = new View[1];
        // The hot feed loads asynchronously, so the test polls until a post title is shown inside
        // home_rv.
        View hot = find(main.getWindow().getDecorView(), R.id.home_rv);
        waitFor(() -> (title[0] = find(hot, R.id.bbs_title)) != null);
        click(title[0]);
        Intent intent = shadowOf(main).getNextStartedActivity();
        String url = intent.getStringExtra("URL");
        // The first shown title in the feed belongs to post 4 in the server's data.
        assertEquals(ApiUrls.showDetailUrl(4), url);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        loaded(a, "帖子详情");
        assertEquals(View.VISIBLE, a.webIcon.getVisibility());
        // Lets the isCollected reply arrive, so the unchecked state reflects the server and not
        // just the initial value.
        settle();
        assertFalse(a.webIcon.isChecked());
        click(a.webIcon);
        waitFor(() -> server.store().user(1).collects.contains(4));
        // A fresh activity for the same URL asks isCollected again, so it becomes checked only
        // after the server reports the collect.
        WebActivity again = open(url, "帖子详情");
        waitFor(() -> again.webIcon.isChecked());
        click(again.webIcon);
        waitFor(() -> !server.store().user(1).collects.contains(4));
        // All three collection endpoints must have been called during the test.
        for (String action : new String[]{"isCollected", "collect", "cancelCollect"}) {
            assertTrue(action, sent.contains("https://api.shop.example/community/postCollection/" + action + ".do"));
        }
        // Without a token, the click does not leave the box checked and starts LoginActivity
        // instead.
        MyApp.token = "";
        click(again.webIcon);
        assertFalse(again.webIcon.isChecked());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void newPostFromPlatePage() throws Exception {
        loginAs(1);
        WebActivity a = open(ApiUrls.roundPageUrl(2), "圈子");
        // The plate 2 icon starts PublishActivity, with the plate's id as PLATE_ID.
        click(a.webIcon);
        Intent publish = next();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("2", publish.getStringExtra("PLATE_ID"));
        WebActivity three = open(ApiUrls.roundPageUrl(3), "圈子");
        click(three.webIcon);
        // For plate 3 the same icon starts no activity; it loads that plate's show_list.html in
        // the same WebView instead.
        assertNull(next());
        assertEquals("http://bbs.shop.example/show_list.html?from=app&plateId=3", lastUrl(three.web));
    }

    @Test
    public void addAndDeleteAddress() throws Exception {
        loginAs(1);
        WebActivity list = open(ADDRESSES, "收货地址");
        // On the address list, the text button loads the add page in the same WebView.
        click(list.btnText);
        assertEquals("http://m.shop.example/goodAddressAdd.html?from=app", lastUrl(list.web));
        ((WebPageClient) shadowOf(list.web).getWebViewClient()).shouldOverrideUrlLoading(list.web,
                "http://m.shop.example/goodAddressModify.html?addressId=2&from=app");
        loaded(list, "编辑地址");
        // While the delete endpoint fails, the delete button leaves address 2 in place and the
        // WebView does not go back.
        server.setFailing("/mall/member/deliveryAddr/deleteAddress.do", true);
        click(list.btnText);
        settle();
        server.setFailing("/mall/member/deliveryAddr/deleteAddress.do", false);
        assertTrue(hasAddress(2));
        assertEquals(0, shadowOf(list.web).getGoBackInvocations());
        click(list.btnText);
        // Once delete succeeds, address 2 is removed and the WebView goes back exactly once, to
        // the page before the edit page.
        waitFor(() -> !hasAddress(2));
        waitFor(() -> shadowOf(list.web).getGoBackInvocations() == 1);
        assertTrue(sent.contains("https://api.shop.example/mall/member/deliveryAddr/deleteAddress.do"));
    }

    @Test
    public void alertBackHomeAndLoginEvent() throws Exception {
        loginAs(1);
        WebActivity a = open(ADDRESSES, "收货地址");
        boolean[] confirmed = {false};
        JsResult result = new JsResult(r -> confirmed[0] = true);
        // A JS alert is shown in the activity's own dialog, and its OK button confirms the
        // JsResult.
        shadowOf(a.web).getWebChromeClient().onJsAlert(a.web, ADDRESSES, "确定删除吗？", result);
        View dialog = a.dialog.getWindow().getDecorView();
        assertTrue(find(dialog, "确定删除吗？") != null);
        click(find(dialog, "确定"));
        assertTrue(confirmed[0]);
        a.web.loadUrl("http://m.shop.example/goodAddressModify.html?addressId=1&from=app");
        loaded(a, "编辑地址");
        // On the edit page, back steps the WebView back instead of finishing, while web_home
        // finishes the activity.
        click(a.findViewById(R.id.toolbar_back));
        assertEquals(1, shadowOf(a.web).getGoBackInvocations());
        assertFalse(a.isFinishing());
        click(a.findViewById(R.id.web_home));
        assertTrue(a.isFinishing());
        WebActivity goods = open("http://m.shop.example/goods_detail.html?from=app&productId=3", "商品详情");
        // On a goods detail page, back finishes the activity even though the WebView reports it
        // could go back.
        shadowOf(goods.web).setCanGoBack(true);
        click(goods.findViewById(R.id.toolbar_back));
        assertTrue(goods.isFinishing());
        WebActivity page = open(ADDRESSES, "收货地址");
        loginAs(2);
        // After switching to user 2, posting the event 2000 reloads the page once and its cookie
        // carries the new token.
        EventBus.getDefault().post(2000);
        assertEquals(1, shadowOf(page.web).getReloadInvocations());
        assertTrue(CookieManager.getInstance().getCookie(ADDRESSES).contains("token=" + MyApp.token));
    }

    @Test
    public void addressWebActivity() throws Exception {
        loginAs(1);
        // AddressWebActivity reads its start page from "url", and the toolbar button's target and
        // label from "btnUrl" and "btnName".
        Intent intent = new Intent(app(), AddressWebActivity.class).putExtra("url", ADDRESSES)
                .putExtra("btnUrl", "http://m.shop.example/goodAddressAdd.html?from=app").putExtra("btnName", "新增");
        AddressWebActivity a = Robolectric.buildActivity(AddressWebActivity.class, intent).setup().get();
        assertEquals(ADDRESSES, lastUrl(a.web));
        assertEquals("新增", a.toolbarBtn.getText().toString());
        // A link to the address list without from=app is loaded as ADDRESSES, with from=app.
        shadowOf(a.web).getWebViewClient().shouldOverrideUrlLoading(a.web, "http://m.shop.example/goodAddress.html");
        assertEquals(ADDRESSES, lastUrl(a.web));
        // Here the toolbar takes the title from onReceivedTitle, not from onPageFinished.
        shadowOf(a.web).getWebChromeClient().onReceivedTitle(a.web, "收货地址");
        assertEquals("收货地址", a.toolbarText.getText().toString());
        click(a.findViewById(R.id.toolbar_btn));
        assertEquals("http://m.shop.example/goodAddressAdd.html?from=app", lastUrl(a.web));
        // Opening an edit link turns the button into a delete button.
        shadowOf(a.web).getWebViewClient().shouldOverrideUrlLoading(a.web, "http://m.shop.example/goodAddressModify.html?addressId=1&from=app");
        assertEquals("删除", a.toolbarBtn.getText().toString());
        click(a.findViewById(R.id.toolbar_btn));
        waitFor(() -> !hasAddress(1));
        // After the delete succeeds, the button returns to its add label and the list page is
        // loaded again.
        waitFor(() -> "新增".equals(a.toolbarBtn.getText().toString()));
        assertEquals(ADDRESSES, lastUrl(a.web));
        assertTrue(sent.contains("https://api.shop.example/mall/member/deliveryAddr/deleteAddress.do"));
        shadowOf(a.web).getWebViewClient().shouldOverrideUrlLoading(a.web, "http://m.shop.example/login.html?returnUrl=x");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
