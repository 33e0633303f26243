/*
 * Fetches the next page of product results when the adapter asks for more. It increments
 * fragment.page first, so SearchRequests.loadList requests the following page with the fragment's
 * url and adapter.
 */
package com.torbetro.mall.module.search.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.module.search.support.SearchRequests;

class SearchListFragmentLoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
    final SearchListFragment fragment;
    SearchListFragmentLoadMore(SearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.page = fragment.page + 1;
        SearchRequests.loadList(fragment.getActivity(), fragment.page, fragment.url, fragment.listAdapter);
    }
}
