/*
 * Handles the adapter's load-more callback for FriendFragment. It increments the fragment's page
 * and requests that page, 10 posts, from the same friend-posts endpoint through
 * BbsRequests.loadPostList.
 */
package com.torbetro.mall.module.bbs.view.view;

import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;

class FriendLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final FriendFragment fragment;

    FriendLoadMoreListener(FriendFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLoadMoreRequested() {
        // Incremented first, so after loadData the next request asks for page 2.
        fragment.page++;
        BbsRequests.loadPostList(fragment.page, 10,
                "http://api.shop.example/community/post/friendPosts.do", fragment.adapter);
    }
}
