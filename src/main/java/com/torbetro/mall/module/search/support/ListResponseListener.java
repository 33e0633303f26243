/*
 * Volley success callback for the paged product list search. It hands the parsed page to
 * SearchRequests.showListPage and then dismisses the activity's popup.
 */
package com.torbetro.mall.module.search.support;

import com.android.volley.Response;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.model.data.SearchListJSON;

final class ListResponseListener implements Response.Listener<SearchListJSON> {
    final SearchListAdapter adapter;
    final AbstractActivity activity;

    ListResponseListener(SearchListAdapter adapter, AbstractActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(SearchListJSON response) {
        applyListData(response);
    }
    /**
     * showListPage returns early on a null response, return object or list, so the popup is still
     * dismissed when no data arrives.
     */
    public void applyListData(SearchListJSON listData) {
        SearchRequests.showListPage(listData, adapter);
        activity.dismissPopupDelayed();
    }
}
