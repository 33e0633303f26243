/*
 * Shows the mall home screen: a RecyclerView inside a pull-to-refresh frame, whose header holds a
 * banner, a hot section and a marquee. Setup first renders index data cached as JSON in
 * preferences. loadData then fetches fresh index data and banner images through HomeDataLoader and
 * BbsRequests, handing them the header views and adapter built by initViews. An Integer event of
 * 2000, which LoginActivity posts after a login, triggers a reload, and taps on item children go
 * to HomeItemChildClickListener.
 */
package com.torbetro.mall.module.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.home.feed.HomeDataLoader;
import com.torbetro.mall.module.home.feed.HomeItem;
import com.torbetro.mall.module.home.feed.HomeMultipleItemAdapter;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;
import com.torbetro.mall.widget.CusPtrFrameLayout;
import com.torbetro.mall.widget.MarqueeView;
import com.torbetro.mall.widget.MyBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements BGABanner.Adapter, BGABanner.Delegate {

    private IndexData indexData;
    /**
     * Package-visible so HomeItemChildClickListener can pass it to the follow toggle.
     */
    HomeMultipleItemAdapter adapter;

    private List<HomeItem> dataList = new ArrayList<>();
    @BindView(R.id.home_rv)
    RecyclerView rv;
    private View headView;
    private View hotLayout;
    private MyBanner banner;
    @BindView(R.id.store_house_ptr_frame)
    CusPtrFrameLayout mPtrFrame;
    private MarqueeView marqueeView;

    @Override
    public int getLayoutId() {
        // Event bus registration happens as a side effect of the base class asking for the layout,
        // so onEvent receives nothing before that call.
        registerEventBus();
        return R.layout.fragment_home;
    }

    @Override
    public void loadData() {
        // Needs marqueeView, hotLayout and adapter, which only initViews sets; if it is called
        // earlier, those arguments are null.
        HomeDataLoader.loadIndexData(this,marqueeView,hotLayout,adapter);
        BbsRequests.loadBanner("homeCarousel",
                "http://api.shop.example/getAds.do?channelCode=indexCarousel", banner, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event){
        // 2000 is the value LoginActivity posts after saving a login, so the feed reloads for the
        // new user.
        if(event == 2000){
            loadData();
        }
    }

    @Override
    public void initParams() {
        super.initParams();
        // Reads the last index payload saved as JSON; when StringUtils reports it empty, indexData
        // stays null and initViews renders nothing cached.
        String indexDataString = MyApp.preferences.getString("indexData");
        Gson gson = new Gson();
        if (!StringUtils.isEmpty(indexDataString)) {
            indexData = gson.fromJson(indexDataString, IndexData.class);
        }
    }

    @Override
    public void initViews() {
        // The header must exist before initAdapter attaches it, and rendering cached data needs
        // both the header views and the adapter, hence this order.
        initHeaderView();
        initAdapter();
        setupRefresh(mPtrFrame);
        if (indexData != null) {
            HomeDataLoader.renderIndexData(indexData, marqueeView, hotLayout, adapter,null);
        }
    }

    private void initAdapter() {
        adapter = new HomeMultipleItemAdapter(dataList);
        adapter.addHeaderView(headView);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnRecyclerViewItemChildClickListener(new HomeItemChildClickListener(this));
        rv.setAdapter(adapter);
    }

    /**
     * 添加拉升头
     */
    private void initHeaderView() {
        // Inflated without attaching because the adapter, not the container, adds it as the list
        // header.
        headView = inflater.inflate(R.layout.home_headview, getContainer(), false);
        AutoUtils.auto(headView);
        banner = headView.findViewById(R.id.banner_main_depth);
        banner.setDelegate(this);
        // Reads mPtrFrame, so the view binding must have filled it before initViews runs.
        banner.setParentView(mPtrFrame);
        hotLayout = headView.findViewById(R.id.home_hot_ll);
        marqueeView = headView.findViewById(R.id.home_hot_tv);
    }

    @Override
    public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
        // Each model is cast to a carousel entry and each view to SimpleDraweeView; the picture is
        // requested at 600 by 300.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) view, ((CarouselData.ReturnObjectBean) model).getPicUrl(), 600, 300);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
    }
}
