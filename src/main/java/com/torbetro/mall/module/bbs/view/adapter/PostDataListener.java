package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.torbetro.mall.model.data.PostData;

/**
 * Passes a post page to showPostList along with the keyword and page number captured when the
 * request was made.
 */
final class PostDataListener implements Response.Listener {
    final String keyword;
    final int pageNo;
    final BaseMultiItemQuickAdapter postAdapter;

    PostDataListener(String keyword, int pageNo, BaseMultiItemQuickAdapter postAdapter) {
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.postAdapter = postAdapter;
    }

    @Override
    public void onResponse(Object response) {
        PostData postData = (PostData) response;
        handlePostData(postData);
    }

    public void handlePostData(PostData postData) {
        BbsRequests.showPostList(postData, keyword, pageNo, postAdapter);
    }
}
