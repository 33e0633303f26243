package com.torbetro.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.volley.RequestQueue;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.module.userinfo.view.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.MallServer;
import server.Store;

/** Runs each test class against its own server stand-in, with the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestBase {
    protected static MallServer server;
    private static final AtomicInteger inFlight = new AtomicInteger();
    /** The URLs of the requests the app sent in this test, in order. */
    protected static final List<String> sent = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MallServer().start();
        System.setProperty("mall.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("mall.server");
    }

    /** Records the app's requests and counts those that have not had their reply delivered yet. */
    @Before
    public void countRequests() {
        inFlight.set(0);
        sent.clear();
        MyApp.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request.getUrl());
                inFlight.incrementAndGet();
            }
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) inFlight.decrementAndGet();
        });
    }

    /** The app's preferences outlive a test: each starts logged out. */
    @Before
    public void loggedOut() {
        SettingActivity.clearLoginData();
        MyApp.preferences.remove("accounts");
    }

    /**
     * Runs what the test's last taps posted (ButterKnife ignores every later tap, in any test, until then),
     * lets the replies still on their way arrive (else they land in the next test), and drops the bus with
     * the test's subscribers and sticky events, which would outlive its screens.
     */
    @After
    public void runPosted() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        allReplied();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Taps the view and runs what the tap posted: ButterKnife takes no further tap until then. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen that the activity started last (with the Intent the app sent). */
    protected static ActivityController<? extends Activity> open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                next).setup();
    }

    /** The text view under view that shows the text, or null. */
    protected static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** What a picture view was last asked to show (its Fresco controller, with the image's address). */
    protected static String image(View picture) {
        return String.valueOf(((SimpleDraweeView) picture).getController());
    }

    /** Idles the main looper, where Volley delivers its replies, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("no reply in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Idles the main looper until every request the app sent has had its reply delivered. */
    protected static void allReplied() throws Exception {
        waitFor(() -> inFlight.get() == 0);
    }

    /** Lets in-flight replies arrive for a while (for checks that nothing changes). */
    protected static void settle() throws Exception {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The session a login of the user leaves in the app, without going through the login screen. */
    protected static Store.User loginAs(int userId) {
        Store.User user = server.store().user(userId);
        user.token = UUID.randomUUID().toString();
        MyApp.userId = String.valueOf(userId);
        MyApp.token = user.token;
        return user;
    }
}
