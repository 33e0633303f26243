/*
 * Volley error callback for the user-attention request; it ignores every error and changes no
 * state.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AttentionErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
