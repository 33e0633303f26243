/*
 * Receives a failed product search for a category and does nothing, so the grid keeps whatever it
 * showed before.
 */
package com.torbetro.mall.module.classify.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
    final ClassifyActivity activity;

    SearchErrorListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
