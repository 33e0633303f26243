/*
 * Click listener that makes the cursor visible in SearchBBsListActivity's searchEt field when its
 * view is tapped.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

class SearchBBsListActivitySearchFocus implements View.OnClickListener {
    final SearchBBsListActivity activity;
    SearchBBsListActivitySearchFocus(SearchBBsListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.searchEt.setCursorVisible(true);
    }
}
