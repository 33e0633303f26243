/*
 * Error callback for collected-state queries that ignores the failure, so the bound CheckBox keeps
 * its current state.
 */
package com.torbetro.mall.web.collect;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class IsCollectedErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
