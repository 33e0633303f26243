/*
 * Fills a carousel banner from a carousel reply, and only when errorCode is "000". Each item's
 * text becomes a caption. The banner always gets its adapter once the list is present, but gets
 * data only when there is at least one caption.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Response;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CarouselData;

import java.util.ArrayList;
import java.util.List;

final class BannerDataListener implements Response.Listener {
    final BGABanner banner;
    final BGABanner.Adapter adapter;

    BannerDataListener(BGABanner banner, BGABanner.Adapter adapter) {
        this.banner = banner;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object obj) {
        handleCarouselData((CarouselData) obj);
    }

    public void handleCarouselData(CarouselData response) {
        if (response.getErrorCode().toString().equals("000")) {
            List<String> tips = new ArrayList<>();
            List<CarouselData.ReturnObjectBean> list = response.getReturnObject();
            // A null list leaves the banner untouched, without even setting the adapter.
            if (list != null) {
                for (CarouselData.ReturnObjectBean data : list) {
                    tips.add(data.getText());
                }
                banner.setAdapter(adapter);
                if (tips.size() != 0) {
                    // Items and captions line up by index because tips was built from the same
                    // list in order; each page uses the viewpager_img layout.
                    banner.setData(R.layout.viewpager_img, response.getReturnObject(), tips);
                }
            }
        }
    }
}
