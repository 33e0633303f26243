/*
 * Robolectric tests for `PayDemoActivity`, opened the way an order page's pay link opens it.
 * `openPay` loads an order page in `WebActivity`, hands its `WebViewClient` a pay.html URL and
 * builds the pay screen from the intent the page started. The tests cover the loaded total, the
 * Alipay merchant-config dialog, WeChat Pay failure and success leading to `PayResultActivity`,
 * closing on an event or on back, and server failures. The last test builds `H5PayDemoActivity`
 * directly, with and without a URL.
 */
package com.torbetro.mall.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.R;
import com.torbetro.mall.activity.PayResultActivity;
import com.torbetro.mall.pay.alipay.H5PayDemoActivity;
import com.torbetro.mall.pay.alipay.PayDemoActivity;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** PayDemoActivity reached from an order page's pay link, its two ways to pay and the result screen. */
public class PayTest extends MallTestBase {

    /**
     * Application context used to read intents started outside any activity.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The pay screen as the pay link on an order page opens it. */
    static PayDemoActivity openPay(String orderId) {
        // `openWebPage` starts the page from the application context, so the intent is read from
        // the application's shadow.
        MessageUtils.openWebPage("http://m.shop.example/my_order.html?from=app", app());
        Activity page = Robolectric.buildActivity(WebActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.web);
        // Calls the page's `WebViewClient` directly, as if the page had navigated to the pay link;
        // this is what starts the pay screen from the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/pay.html?orderId=" + orderId);
        return Robolectric.buildActivity(PayDemoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void payScreenShowsTheOrderTotal() throws Exception {
        loginAs(1);
        PayDemoActivity pay = openPay("1");
        // `pay_ll` becomes visible once the pay info has loaded, so the total is read only after
        // that; order 1 totals ¥257.00 on the fake server.
        waitFor(() -> pay.findViewById(R.id.pay_ll).getVisibility() == View.VISIBLE);
        assertEquals("¥257.00", text(pay, R.id.aliPay_totalAmount));
        assertTrue(pay.findViewById(R.id.aliPay_btn).isShown());
        assertTrue(pay.findViewById(R.id.wxPay_btn).isShown());
    }

    @Test
    public void alipayStopsAtTheMerchantCheckWhoseButtonClosesThePayScreen() throws Exception {
        loginAs(1);
        PayDemoActivity pay = openPay("1");
        waitFor(() -> pay.findViewById(R.id.pay_ll).isShown());
        // Without merchant settings, Alipay stops at a dialog: nothing is started and the Alipay
        // button stays enabled.
        click(pay.findViewById(R.id.aliPay_btn));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要配置PARTNER | RSA_PRIVATE| SELLER", shadowOf(dialog).getMessage().toString());
        // Settling first means a start queued after the dialog would also be caught by the null
        // check.
        settle();
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(pay.findViewById(R.id.aliPay_btn).isEnabled());
        View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        // The dialog's positive button closes the whole pay screen, not just the dialog.
        click(ok);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void wechatPayAnswersUnpaidUnlessPaidAndShowsTheResult() throws Exception {
        loginAs(1);
        PayDemoActivity pay = openPay("1");
        waitFor(() -> pay.findViewById(R.id.pay_ll).isShown());
        click(pay.findViewById(R.id.wxPay_btn));
        // A one-slot array lets the lambda store the intent it finds, since Java lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(pay).getNextStartedActivity()) != null);
        // With no error code set, the WeChat answer counts as unpaid and the result screen reads
        // "支付失败".
        assertEquals("支付失败", text(Robolectric.buildActivity(PayResultActivity.class, next[0]).setup().get(), R.id.pay_result_status));
        // Error code 0 makes the next answer a success, passed on as the "result" extra 0.
        WXAPIFactory.setNextErrCode(0);
        click(pay.findViewById(R.id.wxPay_btn));
        waitFor(() -> (next[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(PayResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(0, next[0].getIntExtra("result", -1));
        Activity result = Robolectric.buildActivity(PayResultActivity.class, next[0]).setup().get();
        assertEquals("支付成功", text(result, R.id.pay_result_status));
        // The result screen shows the order id and the same ¥257.00 total as the pay screen.
        assertEquals("订单号：1", text(result, R.id.pay_result_order));
        assertEquals("¥257.00", text(result, R.id.pay_result_price));
    }

    @Test
    public void passwordChangeAndBackCloseThePayScreen() throws Exception {
        loginAs(1);
        PayDemoActivity pay = openPay("2");
        // Posting 2003 on the default `EventBus` closes the pay screen at once; the test name ties
        // that code to a password change.
        EventBus.getDefault().post(2003);
        assertTrue(pay.isFinishing());
        PayDemoActivity other = openPay("2");
        // The toolbar back button also finishes a second, separately opened pay screen.
        click(other.findViewById(R.id.toolbar_back));
        assertTrue(other.isFinishing());
    }

    @Test
    public void serverErrorsLeaveThePayButtonsUsable() throws Exception {
        loginAs(1);
        // Both pay endpoints fail inside try/finally, so later tests get a working server again.
        server.setFailing("/pay/getPayInfo.do", true);
        server.setFailing("/pay/weixin/app/pay.do", true);
        try {
            PayDemoActivity pay = openPay("1");
            waitFor(() -> pay.findViewById(R.id.pay_ll).isShown());
            // With the pay info refused, the area still appears but the total stays empty.
            assertEquals("", text(pay, R.id.aliPay_totalAmount));
            click(pay.findViewById(R.id.wxPay_btn));
            // Right after the WeChat click the Alipay button is disabled; it must come back
            // enabled once the failed reply arrives, and no screen is started.
            assertTrue(!pay.findViewById(R.id.aliPay_btn).isEnabled());
            waitFor(() -> pay.findViewById(R.id.aliPay_btn).isEnabled());
            settle();
            assertNull(shadowOf(pay).getNextStartedActivity());
        } finally {
            server.setFailing("/pay/getPayInfo.do", false);
            server.setFailing("/pay/weixin/app/pay.do", false);
        }
    }

    @Test
    public void h5PayScreenShowsItsPage() throws Exception {
        // `H5PayDemoActivity` loads the "url" extra into the `WebView` it places as the first
        // child of the content view.
        Intent intent = new Intent(app(), H5PayDemoActivity.class).putExtra("url", "http://m.shop.example/pay.html?orderId=1");
        H5PayDemoActivity h5 = Robolectric.buildActivity(H5PayDemoActivity.class, intent).setup().get();
        WebView web = (WebView) ((android.view.ViewGroup) h5.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://m.shop.example/pay.html?orderId=1", shadowOf(web).getLastLoadedUrl());
        // A link followed inside the page is loaded into the same `WebView`.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.shop.example/my_order.html");
        assertEquals("http://m.shop.example/my_order.html", shadowOf(web).getLastLoadedUrl());
        // Built without the extra, the screen shows "没有支付页面", and its OK button finishes it.
        H5PayDemoActivity empty = Robolectric.buildActivity(H5PayDemoActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("没有支付页面", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(empty.isFinishing());
    }
}
