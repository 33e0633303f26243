/*
 * Fills a BGABanner from a carousel response. The text of each returned item becomes one image
 * URL, the adapter is attached, and the banner gets both the URL list and the raw items so the
 * adapter can bind each page.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Response;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CarouselData;

import java.util.ArrayList;
import java.util.List;

final class BannerListener implements Response.Listener<CarouselData> {
    final BGABanner banner;
    final BGABanner.Adapter adapter;

    BannerListener(BGABanner banner, BGABanner.Adapter adapter) {
        this.banner = banner;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(CarouselData response) {
        showBanner(response);
    }

    public void showBanner(CarouselData carouselData) {
        List<String> bannerUrl = new ArrayList<>();
        List<CarouselData.ReturnObjectBean> imgs = carouselData.getReturnObject();
        // A null item list returns before the adapter is set, so the banner is left exactly as it
        // was.
        if (imgs == null) {
            return;
        }

        for (CarouselData.ReturnObjectBean imgBean : imgs) {
            bannerUrl.add(imgBean.getText());
        }

        //设置adapter
        banner.setAdapter(adapter);

        //获取轮播图图片地址，添加到数据源中
        if (bannerUrl.size() != 0) {
            // This is skipped for an empty list, so an empty reply attaches the adapter but keeps
            // the previous slides.
            banner.setData(R.layout.viewpager_img, carouselData.getReturnObject(), bannerUrl);
        }

    }
}
