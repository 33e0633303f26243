/*
 * Shows posts from the user's friends, but only while a login token is present; otherwise the
 * empty-state frame replaces the refreshable list. The adapter is built the first time initViews
 * sees a token, and the loaded flag then gates loadData, so no request runs before the adapter
 * exists. Event-bus code 2000 re-checks the login state and reloads the first page.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsMultiAdapter;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.utils.StringUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 论坛页面“朋友”
 */

public class FriendFragment extends BaseFragment {

    @BindView(R.id.friend_rv)
    RecyclerView rv;
    BbsMultiAdapter adapter;
    private List<BbsItemEntity> items=new ArrayList<>();
    /**
     * Shared with FriendLoadMoreListener, which increments it before each later page; loadData
     * resets it to 1.
     */
    int page = 1;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrame;
    @BindView(R.id.bbs_none)
    FrameLayout bbsNone;
    /**
     * Guards both the one-time build in initViews and any request in loadData.
     */
    private boolean loaded = false;

    @Override
    public int getLayoutId() {
        registerEventBus();
        return R.layout.fragment_friend;
    }

    @Override
    public void initViews() {
        // The visibility swap runs on every call, so a login or logout picked up by the event
        // handler updates which frame is shown.
        if (!StringUtils.isEmpty(MyApp.token)) {
            bbsNone.setVisibility(View.GONE);
            mPtrFrame.setVisibility(View.VISIBLE);
            if (!loaded) {
                initAdapter();
                setupRefresh(mPtrFrame);
                loaded=true;
            }
        } else {
            // Logged out: the empty frame is shown and the list hidden, and loaded keeps its
            // value, so after a later login the adapter already built is reused.
            bbsNone.setVisibility(View.VISIBLE);
            mPtrFrame.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // event code 2000 triggers a rebuild and reload
        if (code == 2000) {
            initViews();
            // Checked again because initViews may have found no token, and loadData then has
            // nothing to show.
            if (!StringUtils.isEmpty(MyApp.token)) {
                loadData();
            }
        }
    }

    @Override
    public void loadData() {
       // Before the first build, adapter is null, so this guard keeps loadData from touching it.
       if(loaded){
           page = 1;
           adapter.notifyDataChangedAfterLoadMore(true);
           adapter.removeAllFooterView();
           // First page of 10 posts from the friend-posts endpoint; FriendLoadMoreListener fetches
           // later pages from the same endpoint.
           BbsRequests.loadHotPosts(page, 10,
                   "http://api.shop.example/community/post/friendPosts.do", adapter,this);
       }
    }

    public void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new BbsMultiAdapter(items);
        adapter.setLoadingView(createLoadingView());
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new FriendLoadMoreListener(this));
        // Only child-view clicks are wired; no whole-row click listener is set here.
        adapter.setOnRecyclerViewItemChildClickListener(new FriendPostClickListener(this));
        rv.setAdapter(adapter);
    }
}
