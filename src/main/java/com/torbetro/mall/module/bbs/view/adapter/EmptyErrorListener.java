/*
 * Ignores request failures: the error is dropped with no log and no change to the UI.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
