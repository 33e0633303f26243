/*
 * Loads the next page of hot posts when the list reaches its end: the fragment's page counter is
 * raised first, then that page of 10 posts is requested into the fragment's adapter.
 */
package com.torbetro.mall.module.bbs.view.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;

class HotLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    final HotFragment fragment;
    HotLoadMoreListener(HotFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page++;
        BbsRequests.loadPostList(fragment.page, 10, "http://api.shop.example/community/post/hotPosts.do", fragment.adapter);
    }
}
