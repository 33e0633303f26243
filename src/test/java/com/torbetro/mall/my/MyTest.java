/*
 * Robolectric tests for the "My" tab of `TabMainActivity` and the screens it leads to, run against
 * the fake `server` from `MallTestBase`. While logged out, every entry leads to `LoginActivity`;
 * once logged in, each entry leads to its own page. The tests also cover the `InfoActivity`
 * profile and its editors, a gallery avatar upload, logout from settings, and restoring the login
 * when the application is created again. Tests share static state in `MyApp` (`token`, `userId`,
 * `userInfo`, `preferences`), so several tests set or clear it before they assert. `loginAs` sets
 * up a user directly, while `logIn` drives the real login screen.
 */
package com.torbetro.mall.my;

import static com.torbetro.mall.login.LoginTest.submit;
import static com.torbetro.mall.login.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import cn.finalteam.galleryfinal.PickerActivity;

import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.login.LoginTest;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.userinfo.view.InfoActivity;
import com.torbetro.mall.web.WebActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyTest extends MallTestBase {
    /**
     * Request path of the profile fetch; `setFailing` uses it to make the fake server refuse just
     * that request.
     */
    private static final String INFO = "/mall/member/userInfo/getUserInfo.do";

    /**
     * Consumes the next started intent and keeps only the text after the last dot, so
     * ".module.login.view.LoginActivity" and the full class name both give "LoginActivity". There
     * is no null check, so it fails if nothing was started.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Builds a fresh main activity each call and selects tab index 4, which holds the `my_*` views
     * used below. `settle()` comes before the caller reads any text.
     */
    private static TabMainActivity myTab() throws Exception {
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        main.selectTab(4);
        settle();
        return main;
    }

    /**
     * Logs in through `LoginActivity` itself, via `LoginTest.submit`; the activity finishing is
     * the sign that the login was accepted.
     */
    private static void logIn(String account, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, account, password);
        waitFor(login::isFinishing);
    }

    /**
     * The order matters: `myTabEntries` pairs index i of this array with index i of its `opens`
     * array.
     */
    private static final int[] ENTRIES = {R.id.my_img, R.id.my_login_text, R.id.my_order, R.id.my_collect,
            R.id.my_address, R.id.my_settings, R.id.my_next_up, R.id.my_topic, R.id.my_reply, R.id.my_like,
            R.id.my_server, R.id.my_about};

    @Test
    public void myTabEntries() throws Exception {
        // While logged out the login row reads "登录/注册", and all twelve entries open
        // `LoginActivity` instead of their own page.
        TabMainActivity main = myTab();
        assertEquals("登录/注册", text(main, R.id.my_login_text));
        for (int id : ENTRIES) {
            tap(main, id);
            assertEquals("LoginActivity", started(main));
        }
        loginAs(1);
        // For entry 6 (`my_next_up`) the expected text "userId=1" checks that the page URL carries
        // the user just logged in as `loginAs(1)`.
        String[] opens = {"InfoActivity", "InfoActivity", "my_order", "myCollect", "goodAddress", "SettingActivity",
                "userId=1", "my_talk", "comment_mineP", "laud_mine", "server_page", "about_article"};
        for (int i = 0; i < ENTRIES.length; i++) {
            tap(main, ENTRIES[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            String url = next.getStringExtra("URL");
            // A null "URL" extra means a native screen, checked by class-name suffix; otherwise
            // the intent must target `WebActivity` and its URL must contain the expected fragment.
            assertTrue(opens[i], url == null ? next.getComponent().getClassName().endsWith(opens[i])
                    : url.contains(opens[i]) && next.getComponent().getClassName().equals(WebActivity.class.getName()));
        }
    }

    @Test
    public void profile() throws Exception {
        // Logging in first makes the tab built next show the logged-in row, which opens
        // `InfoActivity` instead of the login screen.
        loginAs(1);
        TabMainActivity main = myTab();
        tap(main, R.id.my_login_text);
        final Activity info = open(main).get();
        // The profile fields fill in only after the user-info reply arrives, so the nickname is
        // waited for before the other fields are read.
        waitFor(() -> "小明".equals(text(info, R.id.my_info_nick_tv)));
        assertEquals("13800000000", text(info, R.id.my_info_username_tv));
        assertEquals("13800000000", text(info, R.id.my_info_mobile_tv));
        assertEquals("男", text(info, R.id.my_info_sex_tv));
        // The birthday is shown as year-month-day with no zero padding.
        assertEquals("1990-5-20", text(info, R.id.my_info_birthday_tv));
        assertEquals("张明", text(info, R.id.my_info_realName_tv));
        tap(info, R.id.my_info_pic);
        // `peek` leaves the intent queued, so `open(info)` on the next line can still build the
        // avatar screen from it.
        assertTrue(shadowOf(info).peekNextStartedActivity().getStringExtra("url").endsWith("/images/avatar/1.png"));
        assertEquals("头像", text(open(info).get(), R.id.toolbar_text)); // ShowHeadPic
        // the next profile shows the cached user at once, even when the server fails
        server.setFailing(INFO, true);
        Activity cached = Robolectric.buildActivity(InfoActivity.class).setup().get();
        server.setFailing(INFO, false);
        assertEquals("小明", text(cached, R.id.my_info_nick_tv));
        // an expired session: the refused fetch neither empties the shown profile nor replaces the saved one
        MyApp.token = "stale";
        ActivityController<InfoActivity> refused = Robolectric.buildActivity(InfoActivity.class).setup();
        allReplied();
        tap(refused.get(), R.id.my_info_nick);
        // The nickname editor receives the shown nickname in its "info" extra, which proves the
        // refused reply did not clear the screen.
        assertEquals("小明", shadowOf(refused.get()).getNextStartedActivity().getStringExtra("info"));
        // After this screen is destroyed, a fresh tab still reads "小明", so the saved user survived
        // the refused fetch.
        refused.pause().stop().destroy();
        assertEquals("小明", text(myTab(), R.id.my_login_text));
    }

    /** Opens the editor the profile row leads to, saves the text and checks the answer. */
    private static void edit(Activity info, int row, String text, String toast) throws Exception {
        // Starts the editor for `row`, types `text`, saves with the toolbar button, then waits for
        // the toast that reports the result.
        tap(info, row);
        Activity editor = open(info).get();
        ((EditText) editor.findViewById(R.id.my_info_et)).setText(text);
        tap(editor, R.id.toolbar_btn);
        // The toast is the only outcome checked here; an empty text is expected to be rejected
        // with its own message.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileEdits() throws Exception {
        // User 2 starts with sex "女"; waiting for it ensures the profile has loaded before any
        // edit begins.
        loginAs(2);
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        final InfoActivity info = controller.get();
        waitFor(() -> "女".equals(text(info, R.id.my_info_sex_tv)));
        edit(info, R.id.my_info_nick, "", "昵称不能为空");
        edit(info, R.id.my_info_nick, "大明", "修改成功");
        edit(info, R.id.my_info_realName, "", "姓名不能为空");
        edit(info, R.id.my_info_realName, "王芳", "修改成功");
        tap(info, R.id.my_info_sex);
        Activity sex = open(info).get();
        tap(sex, R.id.rb_unknown);
        tap(sex, R.id.toolbar_btn);
        waitFor(sex::isFinishing);
        // Pausing and resuming the profile makes it show the sex chosen on the separate sex
        // screen, along with the earlier text edits.
        controller.pause().resume();
        waitFor(() -> "保密".equals(text(info, R.id.my_info_sex_tv)));
        assertEquals("大明", text(info, R.id.my_info_nick_tv));
        assertEquals("王芳", text(info, R.id.my_info_realName_tv));
        tap(info, R.id.my_info_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in `updateDate`, so (2001, 1, 3) is 3 February, shown as
        // "2001-2-3".
        date.updateDate(2001, 1, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2001-2-3".equals(text(info, R.id.my_info_birthday_tv)));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // With a stale token the save is refused, and the server store keeps the last accepted
        // nickname "大明".
        MyApp.token = "stale";
        edit(info, R.id.my_info_nick, "小红", "修改失败");
        assertEquals("大明", server.store().user(2).nickname);
        // `sent` records every request URL; the count pins how many of this test's saves actually
        // reached the modify endpoint.
        assertEquals(3, Collections.frequency(sent, "https://api.shop.example/mall/member/userInfo/modifyUserInfo.do"));
    }

    @Test
    public void avatarFromTheGallery() throws Exception {
        // User 3 is used so the check on `userImage` cannot be confused with other tests' users.
        loginAs(3);
        Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        tap(info, R.id.my_info_head);
        // The choice sheet is read from the latest dialog's decor view and matched by visible
        // text.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(sheet, "拍照(Camera)"));
        find(sheet, "打开相册(Open Gallery)").performClick();
        // The gallery picker is started from the application context, so its intent is read from
        // the application's shadow, not from `info`.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pick).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A three-byte file stands in as the picked image; its content is never checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns `RESULT_OK` with the file URI for the very request the picker started for a
        // result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload succeeds only if the server stored an image path under "/upload/".
        assertTrue(server.store().user(3).userImage.startsWith("/upload/"));
    }

    @Test
    public void settingsAndLogout() throws Exception {
        // The real login flow is used here, so the token is also written to preferences and the
        // logout below has something to remove.
        logIn("13600000000", "222222");
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class).setup();
        TabMainActivity main = controller.get();
        main.selectTab(4);
        settle();
        tap(main, R.id.my_settings);
        final Activity settings = open(main).get();
        // The main screen is paused while settings is in front; `controller.resume()` later is
        // what makes it show the logged-out state.
        controller.pause();
        tap(settings, R.id.my_settings_info);
        assertEquals("InfoActivity", started(settings));
        tap(settings, R.id.my_settings_password);
        assertEquals("ForgetActivity", started(settings));
        // The event recorder is registered only around the logout, so `events.seen` holds the
        // codes posted by the logout itself.
        LoginTest.Events events = new LoginTest.Events();
        EventBus.getDefault().register(events);
        tap(settings, R.id.my_settings_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "是否退出登录？"));
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        waitFor(settings::isFinishing);
        EventBus.getDefault().unregister(events);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApp.token);
        // Logout clears the token both in memory (empty string) and in preferences, where
        // `getString` then returns null.
        assertEquals(null, MyApp.preferences.getString("token"));
        assertTrue(events.seen.contains(2000) && events.seen.contains(2001));
        controller.resume();
        assertEquals("登录/注册", text(main, R.id.my_login_text));
        // Tab index 2 (the community tab) must also show the logged-out name, not just the My tab.
        main.selectTab(2);
        settle();
        assertEquals("登录/注册", text(main, R.id.bbs_userName));
    }

    @Test
    public void restartKeepsTheLogin() throws Exception {
        logIn("13700000000", "111111");
        // Clears the in-memory login and sticky events so that only what was saved during the
        // login can restore it.
        MyApp.token = MyApp.userId = MyApp.userInfo = "";
        EventBus.getDefault().removeAllStickyEvents();
        // Calling `onCreate` again acts as an app restart; account 13700000000 is expected to come
        // back as user id "3".
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("3", MyApp.userId);
        TabMainActivity main = myTab();
        // The account is shown with its middle four digits masked.
        assertEquals("137****0000", text(main, R.id.my_login_text));
        main.selectTab(2);
        settle();
        assertEquals("137****0000", text(main, R.id.bbs_userName));
    }
}
