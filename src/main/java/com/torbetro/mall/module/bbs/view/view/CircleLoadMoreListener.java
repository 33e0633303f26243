/*
 * Handles the adapter's load-more callback for CircleFragment. It advances the fragment's page
 * counter, then requests that page, 10 items, from the hot-plates endpoint through
 * BbsRequests.loadCircles, with null as the last argument.
 */
package com.torbetro.mall.module.bbs.view.view;

import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;

class CircleLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final CircleFragment fragment;

    CircleLoadMoreListener(CircleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the first load-more after loadData asks for page 2.
        fragment.page++;
        BbsRequests.loadCircles(fragment.page, 10,
                "http://api.shop.example/community/plate/hotPlates.do", fragment.adapter,null);
    }
}
