/*
 * Turns a carousel reply into recommend rows on the home feed and redraws the adapter.
 * HomeDataLoader.loadRecommendations builds it with the same list it has just given to setNewData,
 * so these rows land after the last title row.
 */
package com.torbetro.mall.module.home.feed;

import com.android.volley.Response;
import com.torbetro.mall.model.data.CarouselData;

import java.util.List;

final class CarouselListener implements Response.Listener {
    final List items;
    final com.chad.library.adapter.base.BaseMultiItemQuickAdapter adapter;

    CarouselListener(List items, com.chad.library.adapter.base.BaseMultiItemQuickAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(Object response) {
        onCarouselData((CarouselData) response);
    }

    public void onCarouselData(CarouselData response) {
        if (response != null && response.getReturnObject() != null) {
            for (CarouselData.ReturnObjectBean bean : response.getReturnObject()) {
                HomeItem item = new HomeItem();
                item.setItemType(HomeMultipleItemAdapter.TYPE_RECOMMEND);
                item.setContent(bean);
                items.add(item);
            }
        }
        // This runs even when the reply is null or empty, so the adapter refreshes either way.
        adapter.notifyDataSetChanged();
    }

}
