/*
 * Exercises the login, register and password-reset screens under Robolectric against the test
 * server, typing into fields, tapping buttons and reading toasts, labels, MyApp state and EventBus
 * events. submit() is the shared path to a login: it fills both fields, taps the button and idles
 * the clock 1.5 s, after which tests wait for the screen to finish or for a toast. Events records
 * the Integer events posted while it is registered, which is how the login event 2000 and the
 * reset event 2003 are seen. smsCode() walks the SMS-code countdown that the register and reset
 * screens share.
 */
package com.torbetro.mall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.login.view.RegisterActivity;
import com.torbetro.mall.module.userinfo.view.ForgetActivity;
import com.torbetro.mall.web.WebActivity;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends MallTestBase {

    /** Integer events the app posts. */
    public static class Events {
        /**
         * EventBus's default thread mode delivers on the posting thread, so an entry is present
         * once post returns; repeated events are kept.
         */
        public final java.util.List<Integer> seen = new java.util.ArrayList<>();

        @Subscribe
        public void onEvent(Integer i) {
            seen.add(i);
        }
    }

    /** Types the account and password into the login screen and taps the button, past the app's 1.5 s wait. */
    public static void submit(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_accounts_et)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        // The tap goes through the base class's click.
        tap(login, R.id.login_btn);
        // Runs every main-looper task due within the next 1500 ms of the shadow clock, so the
        // delayed submission starts before submit returns; the reply still comes later, hence the
        // waits after each call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void logInFromTheMyTab() throws Exception {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // Tab 4 holds the my_login_text entry tapped next.
        main.selectTab(4);
        settle();
        tap(main, R.id.my_login_text);
        // Registered before the login, so the event posted on success is captured.
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Builds the screen that the tap started.
        final Activity login = open(main).get();
        assertTrue(login instanceof LoginActivity);
        submit(login, "13800000000", "123456");
        // A successful login closes the login screen.
        waitFor(login::isFinishing);
        // The request went to the login endpoint.
        assertTrue(sent.contains("https://api.shop.example/mall/member/login.do"));
        // The app holds the token the server issued to user 1, and user id "1".
        assertEquals(server.store().user(1).token, MyApp.token);
        assertEquals("1", MyApp.userId);
        assertTrue(events.seen.contains(2000));
        EventBus.getDefault().unregister(events);
        assertEquals("小明", text(main, R.id.my_login_text));
        main.selectTab(2);
        settle();
        assertEquals("小明", text(main, R.id.bbs_userName));
        // a main screen made after the login gets the sticky login event once its tabs are bound
        assertEquals("小明", text(Robolectric.buildActivity(TabMainActivity.class).setup().get(), R.id.my_login_text));
        // the login gate opens: the orders entry now leads to its page
        main.selectTab(4);
        tap(main, R.id.my_order);
        // Once logged in, the orders entry starts a page whose address contains my_order.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("URL").contains("my_order"));
        // the saved credentials fill the fields of the next login screen
        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", text(again, R.id.login_accounts_et));
        assertEquals("123456", text(again, R.id.login_password_et));
    }

    @Test
    public void emptyRefusedAndFailedLogins() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final TextView button = login.findViewById(R.id.login_btn);
        // An empty password is refused on the device: the toast is there with no wait.
        submit(login, "13800000000", "");
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000000", "wrong");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused login the button is enabled again for a retry.
        assertTrue(button.isEnabled());
        // With the login endpoint failing the toast reports a network error, and the switch is
        // turned off again before the end.
        server.setFailing("/mall/member/login.do", true);
        submit(login, "13800000000", "123456");
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isEnabled());
        server.setFailing("/mall/member/login.do", false);
        // None of the three attempts set a token.
        assertEquals("", MyApp.token);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view with the id on the screen. */
    public static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void idle(int millis) {
        // Advances the shadow clock by the given time, running every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Asks for an SMS code for the mobile and checks the answer and the 60 s countdown on the box. */
    private static void smsCode(Activity a, String mobile) throws Exception {
        type(a, R.id.forget_accounts_et, mobile);
        tap(a, R.id.forget_get_sms_code);
        // The toast follows the server's reply, so the test waits for it.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        // One second in, the box counts down from 59 and stays disabled until the reset.
        assertEquals("59秒后重发", text(a, R.id.forget_get_sms_code));
        assertFalse(a.findViewById(R.id.forget_get_sms_code).isEnabled());
        idle(61000); // 58 .. 0, then the reset a tick later
        assertEquals("重新发送", text(a, R.id.forget_get_sms_code));
        assertTrue(a.findViewById(R.id.forget_get_sms_code).isEnabled());
        // Types the code the store issued for this mobile, so no code is written into the test.
        type(a, R.id.forget_sms_code_et, server.store().smsCode(mobile));
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toolbar button of the login screen starts the register screen.
        tap(login, R.id.toolbar_btn);
        final Activity register = open(login).get();
        assertTrue(register instanceof RegisterActivity);
        // The agreement text opens the user protocol page; its intent is consumed here before the
        // SMS steps.
        tap(register, R.id.register_agreement_tv);
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").contains("user_protocol.html"));
        smsCode(register, "13500000000");
        type(register, R.id.register_password_et, "secret");
        ((CheckBox) register.findViewById(R.id.register_agreement_cb)).setChecked(true);
        tap(register, R.id.register_btn);
        // The same 1.5 s delay as on the login button.
        idle(1500);
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.contains("https://api.shop.example/mall/member/register.do"));
        // Logs in on the first login screen, still open beneath the register screen, with the new
        // account.
        submit(login, "13500000000", "secret");
        waitFor(login::isFinishing);
        assertEquals(server.store().userByAccount("13500000000").token, MyApp.token);
    }

    @Test
    public void registerRules() throws Exception {
        final Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The SMS button is used as a CheckBox here.
        CheckBox box = register.findViewById(R.id.forget_get_sms_code);
        tap(register, R.id.forget_get_sms_code);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        // An empty account is refused with a toast, and the box stays unchecked.
        assertFalse(box.isChecked());
        server.setFailing("/sms/getSmsCode.do", true);
        type(register, R.id.forget_accounts_et, "13400000000");
        tap(register, R.id.forget_get_sms_code);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // A failed code request leaves the box enabled for a retry.
        assertTrue(box.isEnabled());
        server.setFailing("/sms/getSmsCode.do", false);
        type(register, R.id.register_password_et, "secret");
        tap(register, R.id.register_btn);
        // Without a code, the code field gets an error.
        assertEquals("请填入验证码", ((EditText) register.findViewById(R.id.forget_sms_code_et)).getError().toString());
        type(register, R.id.forget_sms_code_et, "000000");
        tap(register, R.id.register_btn);
        // Without the agreement box checked, the toast names the user agreement.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("用户协议"));
        ((CheckBox) register.findViewById(R.id.register_agreement_cb)).setChecked(true);
        tap(register, R.id.register_btn);
        idle(1500);
        // The server rejects the code 000000: the screen stays open, the button is enabled again,
        // and no account exists.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertTrue(register.findViewById(R.id.register_btn).isEnabled());
        assertEquals(null, server.store().userByAccount("13400000000"));
    }

    @Test
    public void forgotPassword() throws Exception {
        // Starts logged in, so the reset's effect on MyApp.token shows.
        loginAs(3);
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forget);
        final Activity forget = open(login).get();
        assertTrue(forget instanceof ForgetActivity);
        smsCode(forget, "13700000000");
        type(forget, R.id.forget_new_password_et1, "333333");
        type(forget, R.id.forget_new_password_et2, "333334");
        tap(forget, R.id.forget_btn);
        // Mismatched passwords are refused on the device with a toast.
        assertEquals("两次密码必须保持一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.forget_new_password_et2, "333333");
        tap(forget, R.id.forget_btn);
        idle(1500);
        waitFor(forget::isFinishing);
        EventBus.getDefault().unregister(events);
        // A finished reset posts event 2003 and leaves the token empty.
        assertTrue(events.seen.contains(2003));
        assertEquals("", MyApp.token);
        // The reset screen starts a login screen.
        final Activity again = open(forget).get();
        assertTrue(again instanceof LoginActivity);
        submit(again, "13700000000", "111111");
        // The old password is now refused, and the new one logs in.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(again, "13700000000", "333333");
        waitFor(again::isFinishing);
    }
}
