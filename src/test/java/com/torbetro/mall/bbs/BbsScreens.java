package com.torbetro.mall.bbs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.MallTestBase;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.Store;

/** Screens of the community area opened as the app opens them, and closed after each test. */
abstract class BbsScreens extends MallTestBase {
    final List<ActivityController<?>> opened = new ArrayList<>();

    /** Each test starts (logged out, as every test) against a freshly seeded server. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The data rows of a list (none before it has an adapter). */
    static List<?> rows(RecyclerView list) {
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?>) list.getAdapter()).getData();
    }

    static Object item(RecyclerView list, int row) {
        return ((BbsItemEntity) rows(list).get(row)).getItemData();
    }

    static PostData.ReturnObjectBean.ListBean post(RecyclerView list, int row) {
        return (PostData.ReturnObjectBean.ListBean) item(list, row);
    }

    /** The row view at an adapter position (header included), scrolled into view. */
    static View cell(final RecyclerView list, final int position) throws Exception {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen the activity started last: its class name, and the page it opens if a web page. */
    static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        String name = next.getComponent().getShortClassName();
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("URL") ? " " + next.getStringExtra("URL") : "");
    }

    static void addPost(int id, int userId, int plateId) {
        Store.Post p = new Store.Post();
        p.id = id;
        p.userId = userId;
        p.plateId = plateId;
        p.title = "帖子" + id;
        p.content = "内容" + id;
        p.createTime = System.currentTimeMillis() - id;
        server.store().posts.add(p);
    }
}
