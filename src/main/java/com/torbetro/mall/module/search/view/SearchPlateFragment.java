/*
 * Shows paged plate search results for a keyword in a RecyclerView. The keyword comes from the
 * fragment arguments and later from sticky EventBus String events. Each new keyword goes through
 * loadData, which resets to page 1 and fills the adapter via SearchRequests.loadPlates.
 * SearchPlateLoadMore and SearchPlateItemClick share this fragment's keyword, pageNo and adapter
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
import com.torbetro.mall.model.data.SearchPlateData;
import com.torbetro.mall.module.search.support.SearchPlateAdapter;
import com.torbetro.mall.module.search.support.SearchRequests;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPlateFragment extends BaseFragment {
    @BindView(R.id.recyclerView) RecyclerView rv;
    private List<SearchPlateData.ReturnObjectBean.ListBean> items = new ArrayList<>();
    SearchPlateAdapter adapter;
    String keyword;
    /**
     * Next page to request, counted from 1. loadData resets it and SearchPlateLoadMore increments
     * it before each extra fetch.
     */
    int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. Without a "keyword" entry the field stays null.
        keyword = getArguments().getString("keyword");
    }

    //监听
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent( String keyword) {
        // Null becomes an empty string before the reload.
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

    /**
     * Runs with no keyword check, so an empty or null keyword still sends a request with an empty
     * keyword parameter. The host activity must be an AbstractActivity, or the cast throws.
     */
    private void loadPage(SearchPlateAdapter adapter) {
        ((AbstractActivity) getActivity()).showPopupWindow();
        String searchUrl = "http://api.store.example/community/search/searchPlate.do?keyword=%k"
                .replace("%k", keyword != null ? Uri.encode(keyword) : "");
        // Example: keyword "a b" gives keyword=a%20b&pageNo=1&pageSize=10 as the query.
        String url = searchUrl + "&pageNo=" + pageNo + "&pageSize=10";
        SearchRequests.loadPlates(getActivity(), url, adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initAdapter() {
        adapter = new SearchPlateAdapter(R.layout.search_plate_item, items);
        adapter.setOnRecyclerViewItemClickListener(new SearchPlateItemClick(this));
        adapter.setLoadingView(createLoadingView());
        // The 10 here pairs with pageSize=10 in the request URLs; change both together.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new SearchPlateLoadMore(this));
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
    }
}
