/*
 * Community search screen with three tabbed pages in a ViewPager, each page a fragment created
 * with an empty keyword. Pressing search posts the trimmed text from the box as a sticky EventBus
 * String, so subscribers registered then or later receive the latest query; onDestroy removes it.
 * Setup happens in initData, which builds the popup window, the search box and the pager.
 */
package com.torbetro.mall.module.search.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.module.search.support.SearchTabAdapter;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * search in BBS
 */
public class SearchBBsListActivity extends AbstractActivity {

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initPopupWindow();
        searchEt.setCursorVisible(false);
        searchEt.setOnClickListener(new SearchBBsListActivitySearchFocus(this));
        searchEt.setHint("输入圈子名称");
        // With three pages, a limit of 3 keeps every page's fragment alive while tabs change, so
        // none is rebuilt.
        viewPagerKnow.setOffscreenPageLimit(3);
        initPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    private void initPager() {
        tabTitles = getResources().getStringArray(R.array.tabs_search);
        searchEt.setText("");
        // Fragments are added in the order plate, post, member before the adapter is created from
        // this list and the tabs_search titles.
        addFragment(1, "");
        addFragment(2, "");
        addFragment(3, "");

        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new SearchTabAdapter(fragmentManager, fragments, tabTitles);
        viewPagerKnow.setAdapter(pagerAdapter);
        viewPagerKnow.addOnPageChangeListener(new SearchBBsListActivityPageListener(this));
        tab.setupWithViewPager(viewPagerKnow);
    }

    /**
     * Maps 1, 2 and 3 to the plate, post and member search fragments and gives the new fragment
     * the keyword argument. Any other i leaves tempFragment null; no arguments are set, and null
     * is still appended.
     */
    public void addFragment(int i, String keyword) {
        Fragment tempFragment = null;
        switch (i) {
            case 1:
                tempFragment = new SearchPlateFragment();
                break;
            case 2:
                tempFragment = new SearchPostFragment();
                break;
            case 3:
                tempFragment = new SearchMemberFragment();
                break;
        }
        Bundle bundle = new Bundle();
        // The keyword parameter is stored under the key "keyword".
        bundle.putString("keyword", keyword);
        if (tempFragment != null) {
            tempFragment.setArguments(bundle);
        }
        fragments.add(tempFragment);
    }


    @OnClick({R.id.toolbar_back, R.id.search_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                onBackPressed();
                break;
            case R.id.search_btn:
                String keyword = TextViewHelper.getTrimmedText(searchEt);
                // Because the post is sticky, a fragment that registers after the click still gets
                // this keyword, and each new post replaces the previous sticky String.
                EventBus.getDefault().postSticky(keyword);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The keyword stays sticky only while this screen lives.
        EventBus.getDefault().removeStickyEvent(String.class);
        // The pager is emptied and dropped before super.onDestroy, and the null check skips this
        // when it is already gone.
        if (viewPagerKnow != null) {
            viewPagerKnow.removeAllViews();
            viewPagerKnow = null;
        }
        super.onDestroy();

    }
}
