/*
 * Error listener for the carousel request; it drops every failure and leaves the feed as it was
 * drawn.
 */
package com.torbetro.mall.module.home.feed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
