/*
 * Volley request for one page of circles, which GsonRequest parses into CircleData; a cache key is
 * passed through to GsonRequest.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class CircleListRequest extends GsonRequest<CircleData> {
    final int pageNo;
    final int pageSize;

    CircleListRequest(String cacheKey, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class cls, int pageNo, int pageSize) {
        super(cacheKey, method, url, listener, errorListener, cls);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        // Sends the user as myUserId, where the post list uses userId, plus token and the page as
        // decimal strings. Example: pageNo 1 and pageSize 10 send "1" and "10".
        Map<String, String> map = new HashMap<>();
        map.put("myUserId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        return map;
    }
}
