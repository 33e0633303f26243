package com.torbetro.mall.module.home.feed;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The home feed request; its reply is kept under the cache key (e.g. "indexData") for the next
 * start. The session goes along, so the rows carry the user's follow, like and owner state.
 */
class IndexDataRequest extends GsonRequest<IndexData> {

    IndexDataRequest(String cacheKey, int method, String url, Response.Listener<IndexData> listener,
                     Response.ErrorListener errorListener, Class<IndexData> clazz) {
        super(cacheKey, method, url, listener, errorListener, clazz);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        return params;
    }
}
