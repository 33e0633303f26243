/*
 * Volley error callback for post search. It dismisses the activity's popup and nothing more, so
 * the loading popup is cleared on failure too.
 */
package com.torbetro.mall.module.search.support;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.AbstractActivity;

final class PostErrorListener implements Response.ErrorListener {
    final AbstractActivity activity;

    PostErrorListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissPopupDelayed();
    }
}
