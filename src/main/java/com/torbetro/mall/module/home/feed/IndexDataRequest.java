package com.torbetro.mall.module.home.feed;

import com.android.volley.Response;
import com.torbetro.mall.model.data.IndexData;
import com.torbetro.mall.utils.GsonRequest;

/**
 * The home feed request; its reply is kept under the cache key (e.g. "indexData") for the next
 * start.
 */
class IndexDataRequest extends GsonRequest<IndexData> {

    IndexDataRequest(String cacheKey, int method, String url, Response.Listener<IndexData> listener,
                     Response.ErrorListener errorListener, Class<IndexData> clazz) {
        super(cacheKey, method, url, listener, errorListener, clazz);
    }
}
