/*
 * Receives a failed catalog request for the classify screen and does nothing, so the category list
 * stays empty.
 */
package com.torbetro.mall.module.classify.view;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CatalogErrorListener implements Response.ErrorListener {
    final ClassifyActivity activity;

    CatalogErrorListener(ClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
