/*
 * Click listener that makes the cursor visible in SearchListActivity's searchEt field when tapped.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

class SearchListActivitySearchFocus implements View.OnClickListener {
    final SearchListActivity activity;

    SearchListActivitySearchFocus(SearchListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.searchEt.setCursorVisible(true);
    }
}
