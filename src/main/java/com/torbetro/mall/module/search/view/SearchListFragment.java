/*
 * One page of search results: a recycler list filled by SearchRequests.loadList from the URL and
 * page number the fragment holds. The URL starts as the "url" argument and is replaced each time
 * SearchListActivity posts a new search URL, after "%o" is filled with this page's type. The
 * adapter is built in initViews and dropped in onDetach together with the recycler view and the
 * item list.
 */
package com.torbetro.mall.module.search.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.SearchListJSON;
import com.torbetro.mall.module.search.support.SearchListAdapter;
import com.torbetro.mall.module.search.support.SearchRequests;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recycle;

    SearchListAdapter listAdapter;
    List<SearchListJSON.ReturnObjectBean.ListBean> items = new ArrayList<>();
    String url;
    private String tabType;
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry "url" and "type" keys before creation, as
        // SearchListActivity.createFragment provides.
        url = getArguments().getString("url");
        tabType = getArguments().getString("type");
    }

    /**
     * Takes the URL SearchListActivity posts (not sticky: a community keyword left sticky must not
     * arrive here as a URL). Paging restarts at 1, with footers removed, data cleared and
     * load-more re-enabled before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String url) {
        Log.e("SearchListFragment", "onEvent: "+tabType );
        if (url != null) {
            page = 1;
            listAdapter.notifyDataChangedAfterLoadMore(true);
            listAdapter.removeAllFooterView();
            listAdapter.getData().clear();
            // With tabType "2", "...orderBy=%o" becomes "...orderBy=2"; every occurrence is
            // replaced.
            this.url = url.replaceAll("%o",tabType);
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        // registerEventBus runs as part of supplying the layout id, so the subscription depends on
        // the base class asking for it.
        registerEventBus();
        return R.layout.fragment_pager;
    }

    @Override
    public void loadData() {
        ((AbstractActivity) getActivity()).showPopupWindow();
        SearchRequests.loadList(getActivity(), page, url, listAdapter);
    }

    @Override
    public void initViews() {
        initAdapter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("SearchListFragment", "onDetach: " + tabType);
        recycle.removeAllViews();
        listAdapter.getData().clear();
        items.clear();
        listAdapter = null;
        recycle = null;
        items = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Volley's cancelAll with an object cancels queued requests whose tag equals it, here the
        // current url.
        MyApp.requestQueue.cancelAll(url);
    }

    private void initAdapter() {
        listAdapter = new SearchListAdapter(R.layout.search_item, items);
        listAdapter.setLoadingView(createLoadingView());
        listAdapter.openLoadMore(10, true);
        listAdapter.setOnLoadMoreListener(new SearchListFragmentLoadMore(this));
        listAdapter.setOnRecyclerViewItemClickListener(new SearchListFragmentItemClick(this));
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(listAdapter);
    }
}
