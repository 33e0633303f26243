/*
 * Changes the search field's hint text to match whichever ViewPager page becomes selected.
 */
package com.torbetro.mall.module.search.view;

import android.support.v4.view.ViewPager;

class SearchBBsListActivityPageListener implements ViewPager.OnPageChangeListener {
    final SearchBBsListActivity activity;
    SearchBBsListActivityPageListener(SearchBBsListActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress plays no part here; only onPageSelected acts.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0, 1 and 2 have a hint. Any other position leaves the current hint in place.
        switch (position) {
            case 0:
                activity.searchEt.setHint("输入圈子名称");
                break;
            case 1:
                activity.searchEt.setHint("输入帖子内容");
                break;
            case 2:
                activity.searchEt.setHint("输入名称");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
