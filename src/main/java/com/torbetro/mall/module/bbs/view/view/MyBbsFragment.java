/*
 * Shows the user's own forum page: a header with a circle count, a grid of recommended circles and
 * a carousel, above a paged list of community posts. Like FriendFragment, it shows the list only
 * while a login token exists and builds the header and adapter once, tracked by loaded. loadData
 * refreshes each header part and the first page of posts in one pass, each through its own
 * BbsRequests call, and MyBbsLoadMoreListener handles later pages. Event-bus code 2000 re-checks
 * the login state and reloads.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsMultiAdapter;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.bbs.view.adapter.HotCircleAdapter;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 论坛页面“我的”界面
 */

public class MyBbsFragment extends BaseFragment implements BGABanner.Adapter, BGABanner.Delegate {
    @BindView(R.id.my_bbs_rv)
    RecyclerView rv;
    BbsMultiAdapter adapter;
    private List<BbsItemEntity> items = new ArrayList<>();
    /**
     * Backing list for the recommended-circles grid in the header, passed to HotCircleAdapter.
     */
    private List<CircleData.ReturnObjectBean.ListBean> circles = new ArrayList<>();
    /**
     * Shared with MyBbsLoadMoreListener for paging; loadData resets it to 1.
     */
    int page = 1;
    /**
     * Header text view that BbsRequests.loadUserPlateNum writes into.
     */
    private TextView myCircleNum;
    private BGABanner banner;
    /**
     * Filled by loadHeadCircles from the hot-plates endpoint on each loadData.
     */
    HotCircleAdapter recommendAdapter;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrame;
    private View headerView;
    @BindView(R.id.bbs_none)
    FrameLayout bbsNone;
    /**
     * Also guards loadData, because the header views and both adapters are null until the first
     * build.
     */
    private boolean loaded = false;

    @Override
    public int getLayoutId() {
        registerEventBus();
        return R.layout.fragment_my_bbs;
    }

    @Override
    public void initViews() {
        // Runs on every call, so a login state change picked up by the event handler switches
        // between the list and the empty frame.
        if (!StringUtils.isEmpty(MyApp.token)) {
            bbsNone.setVisibility(View.GONE);
            mPtrFrame.setVisibility(View.VISIBLE);
            if (!loaded) {
                // initHeaderView must precede initAdapter, because the adapter takes headerView as
                // its header.
                initHeaderView();
                initAdapter();
                setupRefresh(mPtrFrame);
                loaded = true;
            }
        } else {
            // Logged out: the list is hidden and loaded is left as it was, so after a later login
            // the existing adapter is reused.
            bbsNone.setVisibility(View.VISIBLE);
            mPtrFrame.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // event code 2000 triggers a rebuild and reload
        if (code == 2000) {
            // initViews runs first, so a login that just happened builds the adapter before
            // loadData checks loaded.
            initViews();
            if (!StringUtils.isEmpty(MyApp.token)) {
                loadData();
            }
        }
    }

    @Override
    public void loadData() {
        if (loaded) {
            page = 1;
            // Passing true tells the adapter another page may follow; old footers are removed
            // before page 1 is refetched.
            adapter.notifyDataChangedAfterLoadMore(true);
            adapter.removeAllFooterView();
            // Four separate requests: the circle count, the recommended circles, the carousel, and
            // page 1 of 10 community posts. Each result goes into the view or adapter passed with
            // it.
            BbsRequests.loadUserPlateNum(myCircleNum);
            BbsRequests.loadHeadCircles("http://api.shop.example/community/plate/hotPlates.do", recommendAdapter);
            BbsRequests.loadBanner("http://api.shop.example/getAds.do?channelCode=myCommunityIndexCarousel", banner, this);
            BbsRequests.loadHotPosts(page, 10, "http://api.shop.example/community/post/communityPosts.do", adapter, this);
        }
    }

    public void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbsMultiAdapter(items);
        // headerView must already exist here; it comes from initHeaderView, which initViews calls
        // just before.
        adapter.addHeaderView(headerView);
        adapter.setLoadingView(createLoadingView());
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new MyBbsLoadMoreListener(this));
        adapter.setOnRecyclerViewItemChildClickListener(new MyBbsPostClickListener(this));
        rv.setAdapter(adapter);
    }

    /**
     * Inflates the header without attaching it, wires the my-circle button, the count text, the
     * recommended grid and the banner, and keeps the needed references in fields. The returned
     * view is the same one stored in headerView.
     */
    @NonNull
    private View initHeaderView() {
        headerView = inflater.inflate(R.layout.my_bbs_head_view, getContainer(), false);
        AutoUtils.auto(headerView);
        // The my-circle entry and the recommended grid items get their own listeners, separate
        // from the post list's.
        headerView.findViewById(R.id.my_circle).setOnClickListener(new MyBbsRoundClickListener(this));
        myCircleNum = headerView.findViewById(R.id.my_circle_num);
        RecyclerView recommendRv = headerView.findViewById(R.id.recommend_circle_rv);
        banner = headerView.findViewById(R.id.banner_main_depth);
        banner.setDelegate(this);
        recommendAdapter = new HotCircleAdapter(R.layout.recommend_circle_item, circles);
        // Three columns, laid out vertically, not reversed.
        recommendRv.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        recommendAdapter.setOnRecyclerViewItemClickListener(new MyBbsCircleItemClickListener(this));
        recommendRv.setAdapter(recommendAdapter);
        return headerView;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        CarouselData.ReturnObjectBean bean = (CarouselData.ReturnObjectBean) model;
        // Each model is a carousel bean; the slide is a SimpleDraweeView loaded from the bean's
        // picture URL at 600 by 300.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) itemView, bean.getPicUrl(), 600, 300);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

    }
}
