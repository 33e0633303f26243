/*
 * Body parameters for one page of circles. The user id and token are read from MyApp each time
 * getParams runs, while the page number and size are fixed at construction. The cacheKey goes
 * unchanged to GsonRequest.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PagedCircleRequest extends GsonRequest<CircleData> {

    final int pageNo;
    final int pageSize;

    PagedCircleRequest(String cacheKey, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<CircleData> circleDataClass, int pageNo, int pageSize) {
        super(cacheKey, method, url, listener, errorListener, circleDataClass);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        // Both numbers are sent as decimal strings: pageNo 2 with pageSize 10 becomes "2" and
        // "10".
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        return map;
    }
}
