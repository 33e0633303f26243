/*
 * Shows the forum's hot posts under a carousel header, with pull-to-refresh and paging. initViews
 * builds the header first, because initAdapter adds it to the adapter, then wires the refresh
 * frame and registers for bus events; there is no loaded guard or login check. loadData resets to
 * page 1 and requests both the carousel ads and the first page of hot posts, and
 * HotLoadMoreListener fetches later pages. The fragment itself serves as the banner's adapter and
 * delegate, filling each slide with its picture.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsMultiAdapter;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.widget.CusPtrFrameLayout;
import com.torbetro.mall.widget.MyBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 论坛页面热门界面
 */

public class HotFragment extends BaseFragment implements BGABanner.Adapter, BGABanner.Delegate {
    @BindView(R.id.home_rv)
    RecyclerView rv;
    @BindView(R.id.store_house_ptr_frame)
    CusPtrFrameLayout mPtrFrame;
    private View headerView;
    BbsMultiAdapter adapter;
    /**
     * Created in initHeaderView; loadData passes it to loadBanner, so initViews must have run
     * before any reload.
     */
    private MyBanner banner;
    private List<BbsItemEntity> items = new ArrayList<>();
    private List<CircleData.ReturnObjectBean.ListBean> circles = new ArrayList<>();
    /**
     * Shared with HotLoadMoreListener, which increments it for later pages; loadData resets it to
     * 1.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    public void initViews() {
        // initAdapter adds headerView to the adapter, so initHeaderView must run first to create
        // it.
        initHeaderView();
        initAdapter();
        setupRefresh(mPtrFrame);
        // Registered here rather than in getLayoutId, and on every initViews call since there is
        // no guard.
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // event code 2000 triggers a reload
        if (code == 2000) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        // A reload restarts paging: passing true tells the adapter more pages may follow, and
        // footers are removed before refetching.
        page = 1;
        adapter.notifyDataChangedAfterLoadMore(true);
        adapter.removeAllFooterView();
        // The carousel and the posts are requested separately; results go into the banner and the
        // adapter passed to each call.
        BbsRequests.loadBanner("http://api.shop.example/getAds.do?channelCode=communityIndexCarousel", banner, this);
        BbsRequests.loadHotPosts(page, 10, "http://api.shop.example/community/post/hotPosts.do", adapter, this);
    }

    public void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BbsMultiAdapter(items);
        // The header goes in as an adapter header, so it scrolls with the posts and is refreshed
        // with them.
        adapter.addHeaderView(headerView);
        adapter.setLoadingView(createLoadingView());
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new HotLoadMoreListener(this));
        adapter.setOnRecyclerViewItemChildClickListener(new HotPostClickListener(this));
        rv.setAdapter(adapter);
    }

    private void initHeaderView() {
        // Inflated without attaching it to the container, because the adapter makes it a header
        // row instead.
        headerView = inflater.inflate(R.layout.hot_head_view, getContainer(), false);
        AutoUtils.auto(headerView);
        banner = headerView.findViewById(R.id.banner_main_depth);
        banner.setDelegate(this);
        banner.setParentView(mPtrFrame);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        CarouselData.ReturnObjectBean bean = (CarouselData.ReturnObjectBean) model;
        // Each model is a carousel bean; its slide view is a SimpleDraweeView loaded from the
        // bean's picture URL at 600 by 300.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) itemView, bean.getPicUrl(), 600, 300);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

    }
}
