package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.torbetro.mall.model.data.PostData;

/**
 * Passes a post page to showPostList along with the URL and page size captured when the
 * request was made.
 */
final class PostDataListener implements Response.Listener {
    final String url;
    final int pageSize;
    final BaseMultiItemQuickAdapter postAdapter;

    PostDataListener(String url, int pageSize, BaseMultiItemQuickAdapter postAdapter) {
        this.url = url;
        this.pageSize = pageSize;
        this.postAdapter = postAdapter;
    }

    @Override
    public void onResponse(Object response) {
        handlePostData((PostData) response);
    }

    public void handlePostData(PostData postData) {
        BbsRequests.showPostList(postData, url, pageSize, postAdapter);
    }
}
