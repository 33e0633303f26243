package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the plate-follow request; the error is dropped, so the circle list is not
 * reloaded.
 */
final class PlateReloadErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
