package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.chad.library.a.a.a_2;
import com.torbetro.mall.model.data.PostData;

/**
 * Passes a post page to showPostList along with the URL and page size captured when the
 * request was made.
 */
final class PostDataListener implements Response.Listener {
    final String url;
    final int pageSize;
    final a_2 postAdapter;

    PostDataListener(String url, int pageSize, a_2 postAdapter) {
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
