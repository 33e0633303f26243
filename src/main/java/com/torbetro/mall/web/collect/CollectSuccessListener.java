/*
 * Success callback for collect and cancel requests: it casts the reply to ResponseJSON and then
 * does nothing with it.
 */
package com.torbetro.mall.web.collect;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;

final class CollectSuccessListener implements Response.Listener {
    @Override
    public void onResponse(Object o) {
        handleResponse((ResponseJSON) o);
    }

    public void handleResponse(ResponseJSON json) {

    }
}
