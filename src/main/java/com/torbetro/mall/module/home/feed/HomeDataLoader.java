/*
 * Fetches the home index data through the app's Volley queue and turns the reply into the
 * hot-topic marquee and the adapter's row list. loadIndexData queues the request.
 * IndexDataListener passes the parsed reply to renderIndexData, and IndexErrorListener reports
 * failure to the callback. renderIndexData builds a title row, one row per recommend and a second
 * title row, gives that list to the adapter, then starts loadRecommendations. The carousel rows
 * from that second request are added to the same list after the second title.
 */
package com.torbetro.mall.module.home.feed;

import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.model.data.IndexData.ReturnObjectBean.HotsBean;
import com.torbetro.mall.model.data.IndexData.ReturnObjectBean.RecommendsBean;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests.ListCallback;
import com.torbetro.mall.utils.GsonRequest;
import com.torbetro.mall.widget.MarqueeView;

import java.util.ArrayList;
import java.util.List;

// 加载首页数据
public class HomeDataLoader {
    /**
     * The callback may be null; every listener that uses it checks it first.
     */
    public static void loadIndexData(ListCallback aCallback, MarqueeView aMarqueeView, View aHeaderView,
                                     HomeMultipleItemAdapter aAdapter) {
        IndexDataRequest indexRequest = new IndexDataRequest("indexData", Request.Method.POST,
                "http://api.shop.example/index.do",
                new IndexDataListener(aMarqueeView, aHeaderView, aAdapter, aCallback),
                new IndexErrorListener(aCallback), IndexData.class);
        // The request is only queued here; the screen changes once one of the two listeners runs.
        MyApp.requestQueue.add(indexRequest);
    }

    public static void renderIndexData(IndexData response, MarqueeView aMarqueeView, View aHeaderView,
                                       HomeMultipleItemAdapter aAdapter, ListCallback aCallback) {
        // This is called before any parsing, so the caller's loading state ends even when the
        // reply has no return object.
        if (aCallback != null) {
            aCallback.onFinished();
        }
        IndexData.ReturnObjectBean home = response.getReturnObject();
        if (home != null) {
            List<HomeItem> indexDatas = new ArrayList<>();

            //热门推荐
            List<HotsBean> hots = home.getHots();
            if (hots != null && hots.size() > 0) {
                List<String> hotMessages = new ArrayList<>();
                for (HotsBean data : hots) {
                    String title = data.getPost() == null ? null : data.getPost().getTitle();
                    // A null title (or a hot item without its post) becomes "" so that every hot
                    // item adds exactly one marquee entry. That keeps the marquee position equal
                    // to the index in hots.
                    if (title == null) {
                        title = "";
                    }
                    hotMessages.add(title);
                }
                aMarqueeView.showNotices(hotMessages);
                aHeaderView.setVisibility(View.VISIBLE);
                aMarqueeView.setOnItemClickListener(new HotItemClickListener(aCallback, hots));
            } else {
                // With no hot items the header view is hidden, and the marquee keeps its earlier
                // notices and click listener.
                aHeaderView.setVisibility(View.GONE);
            }

            //最新推荐
            HomeItem itemTitle = new HomeItem();
            itemTitle.setItemType(HomeMultipleItemAdapter.TYPE_LEVEL_0);
            itemTitle.setTitle("最新推荐");
            indexDatas.add(itemTitle);

            // A reply without recommends adds no rows under the title.
            if (home.getRecommends() != null) {
                Log.e("33", "onResponse: " + home.getRecommends().size());
                for (RecommendsBean bean : home.getRecommends()) {
                    HomeItem item = new HomeItem();
                    item.setItemType(HomeMultipleItemAdapter.TYPE_LEVEL_1);
                    item.setContent(bean);
                    indexDatas.add(item);
                }
            }

            //最后一条隐藏底部
            indexDatas.get(indexDatas.size() - 1).showFooter = true;

            //精品推荐
            HomeItem fitemTitle = new HomeItem();
            fitemTitle.setItemType(HomeMultipleItemAdapter.TYPE_LEVEL_0);
            fitemTitle.setTitle("精品推荐");
            indexDatas.add(fitemTitle);

            // The second title is the last row at this point; carousel rows are added later by
            // loadRecommendations.
            aAdapter.setNewData(indexDatas);
            loadRecommendations(indexDatas, aAdapter);
        }
    }

    /**
     * The target must be the list the adapter shows, because CarouselListener only adds to it and
     * calls notifyDataSetChanged. Failures of this request are dropped by EmptyErrorListener.
     */
    public static void loadRecommendations(List<HomeItem> target, com.chad.library.adapter.base.BaseMultiItemQuickAdapter aAdapter) {
        GsonRequest<CarouselData> carouselRequest = new GsonRequest<CarouselData>(
                Request.Method.GET, "http://api.shop.example/getAds.do?channelCode=indexRecommend",
                new CarouselListener(target, aAdapter), new EmptyErrorListener(), CarouselData.class);
        MyApp.requestQueue.add(carouselRequest);
    }
}
