/*
 * Volley error callback for search-screen requests; its body takes no action, so a failed request
 * leaves the activity's state as it was.
 */
package com.torbetro.mall.module.search.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchActivityErrorListener implements Response.ErrorListener {
    final SearchActivity activity;
    SearchActivityErrorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
