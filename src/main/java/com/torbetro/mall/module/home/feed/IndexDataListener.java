/*
 * Receives the parsed index reply from Volley. It passes the reply to
 * HomeDataLoader.renderIndexData, along with the views, adapter and callback captured when the
 * request was made.
 */
package com.torbetro.mall.module.home.feed;

import android.view.View;

import com.android.volley.Response;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests.ListCallback;
import com.torbetro.mall.widget.MarqueeView;

final class IndexDataListener implements Response.Listener {
    final MarqueeView marqueeView;
    final View headerView;
    final HomeMultipleItemAdapter adapter;
    final ListCallback callback;

    IndexDataListener(MarqueeView marqueeView, View headerView, HomeMultipleItemAdapter adapter,
        ListCallback callback) {
        this.marqueeView = marqueeView;
        this.headerView = headerView;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // Volley delivers an Object here; the cast holds because the request was built to parse
        // IndexData.
        onIndexData((IndexData) response);
    }

    public void onIndexData(IndexData response) {
        HomeDataLoader.renderIndexData(response, marqueeView, headerView, adapter, callback);
    }

}
