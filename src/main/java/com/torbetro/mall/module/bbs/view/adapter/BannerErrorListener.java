package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the uncached banner load; failures are dropped, so the banner keeps whatever
 * it showed before.
 */
final class BannerErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
