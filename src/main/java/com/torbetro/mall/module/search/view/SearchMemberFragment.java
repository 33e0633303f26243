/*
 * Shows paged member search results for a keyword in a RecyclerView. The keyword comes from the
 * fragment arguments and later from sticky EventBus String events. Each new keyword goes through
 * loadData, which resets to page 1 and fills the adapter via SearchRequests.loadMembers.
 * SearchMemberLoadMore and SearchMemberItemClick share this fragment's keyword, pageNo and adapter
 * fields.
 */
package com.torbetro.mall.module.search.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.SearchMemberData;
import com.torbetro.mall.module.search.support.SearchMemberAdapter;
import com.torbetro.mall.module.search.support.SearchRequests;
import com.torbetro.mall.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchMemberFragment extends BaseFragment {
    @BindView(R.id.recyclerView) RecyclerView rv;
    private List<SearchMemberData.ReturnObjectBean.ListBean> items = new ArrayList<>();
    SearchMemberAdapter adapter;
    String keyword;
    /**
     * Next page to request, counted from 1. loadData resets it and SearchMemberLoadMore increments
     * it before each extra fetch.
     */
    int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. Without a "keyword" entry the field stays null,
        // and loadPage then sends nothing.
        keyword = getArguments().getString("keyword");
    }

    //监听
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent( String keyword) {
        // Null becomes an empty string, which loadPage treats as no search.
        this.keyword =keyword!=null?keyword:"";
        loadData();
    }

    @Override
    public int getLayoutId() {
        registerEventBus();
        return R.layout.fragment_pager;
    }

    @Override
    public void loadData() {
        // Each new keyword restarts at page 1 with an empty list; passing true lets load-more fire
        // again after an earlier search reached its end.
        pageNo = 1;
        adapter.notifyDataChangedAfterLoadMore(true);
        adapter.removeAllFooterView();
        adapter.getData().clear();
        loadPage(adapter);
    }

    @Override
    public void initViews() {
        initAdapter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rv.removeAllViews();
        adapter.getData().clear();
    }

    private void loadPage(SearchMemberAdapter adapter) {
        // With an empty keyword there is no popup and no request. The host activity must be an
        // AbstractActivity, or the popup cast throws.
        if (!StringUtils.isEmpty(keyword)) {
            ((AbstractActivity) getActivity()).showPopupWindow();
            // Example: keyword "a b" is encoded as a%20b, giving
            // keyword=a%20b&pageNo=1&pageSize=10 as the query.
            String searchUrl = "http://api.store.example/mall/search/member/searchMember.do?keyword=%k"
                    .replace("%k", keyword != null ? Uri.encode(keyword) : "");
            String url = searchUrl + "&pageNo=" + pageNo + "&pageSize=10";
            SearchRequests.loadMembers(getActivity(), url, adapter);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initAdapter() {
        adapter = new SearchMemberAdapter(R.layout.search_member_item, items);
        adapter.setOnRecyclerViewItemClickListener(new SearchMemberItemClick(this));
        adapter.setLoadingView(createLoadingView());
        // The 10 here pairs with pageSize=10 in the request URLs; change both together.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new SearchMemberLoadMore(this));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }
}
