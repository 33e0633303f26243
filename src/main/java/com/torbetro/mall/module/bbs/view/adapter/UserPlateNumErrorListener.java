package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the plate-count request; failures are ignored, and the text view keeps its
 * current text.
 */
final class UserPlateNumErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
