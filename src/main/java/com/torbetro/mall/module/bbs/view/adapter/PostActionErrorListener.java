package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for like and unlike requests; errors are discarded, and the locally changed count
 * stays as it is.
 */
final class PostActionErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
