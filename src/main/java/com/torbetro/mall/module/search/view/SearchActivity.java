/*
 * Search entry screen: it shows saved search history and hot keywords as tappable tags, and hands
 * a query on to SearchListActivity. Both keyword lists are filled from MyApp.preferences on
 * create, and the hot list is also requested from the server. A search from the button or a tag
 * may add the typed text to history, saves the whole list under "hisList", and starts the result
 * screen with the keyword as an extra.
 */
package com.torbetro.mall.module.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.HotKeywordsJSON;
import com.torbetro.mall.utils.GsonRequest;
import com.torbetro.mall.utils.TextViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AbstractActivity implements TagFlowLayout.OnTagClickListener {

    private List<String> historyKeywords = new ArrayList<>();
    @BindView(R.id.toolbar_text)
    EditText toolbarEt;
    @BindView(R.id.search_layout)
    View searchLayout;
    @BindView(R.id.search_btn)
    View searchBtn;
    @BindView(R.id.search_del)
    ImageView searchDel;
    @BindView(R.id.search_none)
    View searchNone;
    @BindView(R.id.search_hot)
    View searchHot;
    @BindView(R.id.search_history_fl)
    TagFlowLayout historyFl;
    @BindView(R.id.search_hot_fl)
    TagFlowLayout hotFl;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;

    private TagAdapter<String> historyAdapter;
    List<String> hotKeywords = new ArrayList<>();
    TagAdapter<String> hotAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreKeywords();
        hotAdapter.notifyDataChanged();
        refreshHistoryView();
        loadHotKeywords();
    }

    private void loadHotKeywords() {
        GsonRequest<HotKeywordsJSON> jsonObjectRequest = new GsonRequest<>(Request.Method.GET,
                "http://api.shop.example/mall/search/getHotKeywords.do", new HotKeywordsResponseListener(this),
                new SearchActivityErrorListener(this), HotKeywordsJSON.class);
        MyApp.requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * A missing preference key leaves its list unchanged. The local hotKeywords shadows the field,
     * so this.hotKeywords is the list that receives the items. Stored values must be List<String>
     * for the unchecked casts to hold.
     */
    private void restoreKeywords() {
        List<String> keywords = (List<String>) MyApp.preferences.get("hisList");
        List<String> hotKeywords = (List<String>) MyApp.preferences.get("hotKeywords");
        if(keywords != null)
            historyKeywords.addAll(keywords);
        if(hotKeywords != null)
            this.hotKeywords.addAll(hotKeywords);
    }

    @Override
    public void initData() {
        toolbarEt.setCursorVisible(false);
        toolbarEt.setOnClickListener(new SearchActivityToolbarClick(this));
        historyAdapter = new SearchActivityHistoryAdapter(this, historyKeywords);
        // Both flow layouts report taps to onTagClick, so history tags and hot tags start a search
        // the same way.
        historyFl.setOnTagClickListener(this);
        historyFl.setAdapter(historyAdapter);
        hotAdapter = new SearchActivityKeywordAdapter(this, hotKeywords);
        hotFl.setOnTagClickListener(this);
        hotFl.setAdapter(hotAdapter);
    }

    @OnClick({R.id.toolbar_back, R.id.search_btn, R.id.search_del})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.search_btn:
                // The empty string is only the fallback when the box is blank; startSearch uses
                // the typed text whenever there is any.
                startSearch("");
                break;
            case R.id.search_del:
                clearHistory();
                break;
        }
    }

    /**
     * Empties history both in memory and in preferences, then refreshes so that the empty-state
     * view replaces the history tags.
     */
    private void clearHistory() {
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
        historyKeywords.clear();
        MyApp.preferences.remove("hisList");
        historyAdapter.notifyDataChanged();
        refreshHistoryView();
    }

    /**
     * Trimmed typed text takes precedence over the keyword argument, so a tag tap with text in the
     * box searches the box's text. Text is added to history only if not already present (searching
     * "shoes" twice keeps one entry), then the list is saved and the box cleared. A blank box with
     * keyword "" still starts SearchListActivity, with an empty keyword.
     */
    private void startSearch(String keyword) {
        if (!TextViewHelper.isEditTextEmpty(toolbarEt)) {
            keyword = TextViewHelper.getTrimmedText(toolbarEt);
            if (!historyKeywords.contains(keyword)) {
                historyKeywords.add(keyword);
                Log.e("222", "startSearch: " + historyKeywords.toString());
            }
            MyApp.preferences.put("hisList", (Serializable) historyKeywords);
            toolbarEt.setText("");
        }
        Intent intent = new Intent(this, SearchListActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // startSearch adds to history without notifying the adapter, so new entries become visible
        // on returning from the results screen.
        refreshHistoryView();
    }

    private void refreshHistoryView() {
        if (historyKeywords.size() != 0) {
            historyFl.setVisibility(View.VISIBLE);
            searchNone.setVisibility(View.GONE);
            historyAdapter.notifyDataChanged();
        } else {
            historyFl.setVisibility(View.GONE);
            searchNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The cast requires each tag view from both adapters to be a TextView. Returning true
        // reports the tap as handled.
        startSearch(((TextView)view).getText().toString());
        return true;
    }
}
