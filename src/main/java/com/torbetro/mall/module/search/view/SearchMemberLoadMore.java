/*
 * Loads the next page of member results when the adapter asks for more. It increments the
 * fragment's pageNo, then builds the URL the same way SearchMemberFragment.loadPage does (page 2
 * gives pageNo=2&pageSize=10) and passes the result to SearchRequests.loadMembers.
 */
package com.torbetro.mall.module.search.view;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.module.search.support.SearchRequests;

class SearchMemberLoadMore implements BaseQuickAdapter.RequestLoadMoreListener {
    final SearchMemberFragment fragment;
    SearchMemberLoadMore(SearchMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.pageNo++;
        String searchUrl = "http://api.store.example/mall/search/member/searchMember.do?keyword=%k"
                .replace("%k", fragment.keyword != null ? Uri.encode(fragment.keyword) : "");
        String url = searchUrl + "&pageNo=" + fragment.pageNo + "&pageSize=10";
        SearchRequests.loadMembers(fragment.getActivity(), url, fragment.adapter);

    }

}
