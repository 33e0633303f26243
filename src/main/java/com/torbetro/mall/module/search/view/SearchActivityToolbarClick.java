/*
 * Click listener that makes the cursor visible in the activity's toolbarEt text field whenever its
 * view is tapped.
 */
package com.torbetro.mall.module.search.view;

import android.view.View;

class SearchActivityToolbarClick implements View.OnClickListener {
    final SearchActivity activity;
    SearchActivityToolbarClick(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toolbarEt.setCursorVisible(true);
    }
}
