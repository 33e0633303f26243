/*
 * Shows the mall home page: a two-column staggered list of recommended items under a banner
 * header, with logo and toolbar shortcuts to the classify and search screens. onCreate parses
 * cached JSON from preferences into mallJsonData before any view exists. initViews builds the
 * header, the adapter and the refresh frame, then fills the adapter from that cache. loadData then
 * asks MallDataLoader and BbsRequests to fill the adapter and the banner from the network.
 * onDestroy cancels pending requests carrying tag.
 */
package com.torbetro.mall.module.mall.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.MallData;
import com.torbetro.mall.model.data.MallJSONData;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.classify.view.ClassifyActivity;
import com.torbetro.mall.module.mall.recommend.MallDataLoader;
import com.torbetro.mall.module.mall.recommend.MallRecommendAdapter;
import com.torbetro.mall.module.search.view.SearchActivity;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.widget.CusPtrFrameLayout;
import com.torbetro.mall.widget.MyBanner;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment implements BGABanner.Adapter, BGABanner.Delegate {
    private MallJSONData mallJsonData;
    private MallRecommendAdapter adapter;
    /**
     * Backing list handed to the adapter and read by position in MallItemClickListener, so both
     * see the same entries.
     */
    List<MallData> mallDataList = new ArrayList<>();
    private final String tag = "MallFragment";
    private View boutiqueView;
    private MyBanner banner;
    @BindView(R.id.store_house_ptr_frame)
    CusPtrFrameLayout mPtrFrame;
    @BindView(R.id.mall_rv)
    RecyclerView homeRv;
    private List<String> bannerUrls = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMallData();
    }

    private void loadMallData() {
        // If nothing is cached, mallJsonData stays null and is still passed to bindRecommendData
        // in initViews.
        String mallData = MyApp.preferences.getString("mallData");
        Gson gson = new Gson();
        if (mallData != null) {
            mallJsonData = gson.fromJson(mallData, MallJSONData.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void loadData() {
        // Uses the adapter and banner created in initViews, so this must run after it.
        MallDataLoader.loadRecommendProducts(adapter, this);
        BbsRequests.loadBanner("http://api.shop.example/getAds.do?channelCode=mallIndexCarousel", banner, this);
    }

    @Override
    public void initViews() {
        // Order matters: initRecyclerView adds boutiqueView as the list header, so initHeader must
        // create it first, and bindRecommendData needs the adapter built in initRecyclerView.
        initHeader();
        initRecyclerView();
        setupRefresh(mPtrFrame);
        adapter.bindRecommendData(mallJsonData);
    }

    private void initHeader() {
        boutiqueView = inflater.inflate(R.layout.mall_item_boutique, getContainer(), false);
        AutoUtils.auto(boutiqueView);
        banner = boutiqueView.findViewById(R.id.banner_main_depth);
        banner.setDelegate(this);
        // mPtrFrame must already be bound here, since it is passed to the banner as its parent.
        banner.setParentView(mPtrFrame);
        // The banner gets its adapter and pages only when URLs are present; an empty list leaves
        // it without data.
        if (bannerUrls != null && bannerUrls.size() != 0) {
            banner.setAdapter(this);
            banner.setData(R.layout.viewpager_img, bannerUrls, bannerUrls);
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
        // Each page image is requested at 600 by 300.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) itemView,
                ((CarouselData.ReturnObjectBean) model).getPicUrl(), 600, 300);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

    }

    private void initRecyclerView() {
        adapter = new MallRecommendAdapter(R.layout.mall_item_game,
                R.layout.mall_item_type, mallDataList);
        adapter.setOnRecyclerViewItemClickListener(new MallItemClickListener(this));
        adapter.addHeaderView(boutiqueView);
        // Items flow into two vertical columns of varying height.
        homeRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeRv.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests tagged with the string in tag are cancelled; other requests in the
        // app-wide queue keep running.
        MyApp.requestQueue.cancelAll(tag);
    }

    @OnClick({R.id.logo, R.id.mall_toolbar})
    public void onClick(View view) {
        Intent intent = null;
        // The logo opens ClassifyActivity and the toolbar opens SearchActivity; any other id
        // leaves intent null, so nothing starts.
        switch (view.getId()) {
            case R.id.logo:
                intent = new Intent(getContext(), ClassifyActivity.class);
                break;
            case R.id.mall_toolbar:
                intent = new Intent(getContext(), SearchActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

}
