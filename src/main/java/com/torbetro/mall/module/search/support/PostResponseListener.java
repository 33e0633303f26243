/*
 * Volley success callback for post search. It appends the page of posts to the adapter, closes
 * loading with a footer on a short page, and dismisses the activity's popup in every case that
 * reaches the end.
 */
package com.torbetro.mall.module.search.support;

import android.view.LayoutInflater;
import android.view.View;

import com.android.volley.Response;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchPostData;
import com.torbetro.mall.utils.AutoUtils;

import java.util.List;

final class PostResponseListener implements Response.Listener<SearchPostData> {
    final SearchPostAdapter adapter;
    final AbstractActivity activity;

    PostResponseListener(SearchPostAdapter adapter, AbstractActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(SearchPostData response) {
        applyPostData(response);
    }
    public void applyPostData(SearchPostData postData) {
        List<SearchPostData.ReturnObjectBean.ListBean> list=postData.getReturnObject().getList();
        if (list != null) {
            // Fewer than 10 posts ends paging. For example, 9 posts are appended with load-more
            // false and a not_loading footer, while 10 or more leave load-more enabled.
            if (list.size() < 10) {
                adapter.notifyDataChangedAfterLoadMore(list, false);
                // The footer is inflated with no parent and then run through AutoUtils.auto like a
                // row.
                View view= LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.not_loading,null);
                AutoUtils.auto(view);
                adapter.addFooterView(view);
            } else {
                adapter.notifyDataChangedAfterLoadMore(list, true);
            }
        }
        activity.dismissPopupDelayed();
    }
}
