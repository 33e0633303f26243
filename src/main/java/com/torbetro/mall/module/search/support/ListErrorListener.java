/*
 * Volley error callback for the paged product list search. It logs the error's text and then has
 * the activity dismiss its popup, so a failed request still clears it.
 */
package com.torbetro.mall.module.search.support;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.AbstractActivity;

final class ListErrorListener implements Response.ErrorListener {
    final AbstractActivity activity;

    ListErrorListener(AbstractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("333", "onErrorResponse: "+error.toString() );
        activity.dismissPopupDelayed();

    }
}
