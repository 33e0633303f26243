/*
 * Results screen for a product search. The keyword from the launching intent is URL-encoded into
 * ApiUrls.searchUrl and an orderBy parameter is appended. One SearchListFragment per tab title is
 * then created with that base URL plus its 1-based tab number. A new search from the toolbar
 * builds a URL from ApiUrls.searchByOrderUrl and posts it on EventBus so the fragments reload.
 */
package com.torbetro.mall.module.search.view;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.module.search.support.SearchTabAdapter;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchListActivity extends AbstractActivity {

    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.search_list_tab)
    TabLayout tab;
    @BindView(R.id.viewPager_know)
    ViewPager viewPagerKnow;
    @BindView(R.id.toolbar_text)
    EditText searchEt;

    private String[] tabTitles;
    private FragmentManager fragmentManager;
    private SearchTabAdapter pagerAdapter;
    private String baseUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initPopupWindow();
        searchEt.setCursorVisible(false);
        searchEt.setOnClickListener(new SearchListActivitySearchFocus(this));
        viewPagerKnow.setOffscreenPageLimit(3);
        initPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    private void initPager() {
        tabTitles = getResources().getStringArray(R.array.tabs_kown);
        // The keyword comes from the "keyword" extra that SearchActivity puts on the intent, and
        // the same text is shown back in the box.
        String keyword = getIntent().getStringExtra("keyword");
        baseUrl = ApiUrls.searchUrl.replace("%k",Uri.encode(keyword));
        searchEt.setText(keyword);
        // The separator depends on whether the substituted URL contains "keyword": a URL ending
        // "?keyword=bag" gets "&orderBy=", while one without that text gets "?orderBy=".
        if(baseUrl.contains("keyword"))
            baseUrl += "&orderBy=";
        else
            baseUrl += "?orderBy=";

        Log.e("SearchListActivity", "initData: " + baseUrl );
        // i runs from 1 to tabTitles.length inclusive, so with three titles the fragments get
        // types "1", "2" and "3" in tab order.
        for (int i = 1; i < tabTitles.length + 1; i++) {
            fragments.add(createFragment(i));
        }

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new SearchTabAdapter(fragmentManager, fragments, tabTitles);
        viewPagerKnow.setAdapter(pagerAdapter);
        tab.setupWithViewPager(viewPagerKnow);
    }

    /**
     * The url argument is baseUrl with i appended as the orderBy value, so a baseUrl ending
     * "&orderBy=" and i = 2 give "...&orderBy=2". The type argument carries the same i as a
     * string.
     */
    public Fragment createFragment(int i) {
        SearchListFragment tempFragment = new SearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", baseUrl + i);
        bundle.putString("type", i + "");
        tempFragment.setArguments(bundle);
        return tempFragment;
    }

    @OnClick({R.id.toolbar_back, R.id.search_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.search_btn:
                String url = TextViewHelper.getTrimmedText(searchEt);
                // "%k" becomes the trimmed text, URL-encoded. Each fragment fills in "%o" with its
                // own type when it receives the URL.
                url = ApiUrls.searchByOrderUrl.replace("%k",Uri.encode(url));
                Log.e("SearchListActivity", "onClick: "+ url);
                // This is a plain post, not sticky, so only fragments registered at this moment
                // receive the URL.
                EventBus.getDefault().post(url);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (viewPagerKnow != null) {
            viewPagerKnow.removeAllViews();
        }
        super.onDestroy();

    }
}
