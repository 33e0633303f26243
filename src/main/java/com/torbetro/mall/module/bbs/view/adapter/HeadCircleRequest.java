/*
 * Body parameters for the head-circle request: the signed-in user's id plus a fixed first page of
 * three items. Unlike the paged requests, no token is sent. The cacheKey is handed to GsonRequest
 * as given.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class HeadCircleRequest extends GsonRequest<CircleData> {
    HeadCircleRequest(String cacheKey, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<CircleData> circleDataClass) {
        super(cacheKey, method, url, listener, errorListener, circleDataClass);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("pageNo", "1");
        map.put("pageSize", "3");
        return map;
    }
}
