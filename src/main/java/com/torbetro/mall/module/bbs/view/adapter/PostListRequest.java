/*
 * Volley request for one page of posts, which GsonRequest parses into PostData; unlike
 * CircleListRequest, it passes no cache key.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PostListRequest extends GsonRequest<PostData> {
    final int pageNo;
    final int pageSize;

    PostListRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class clazz, int pageNo, int pageSize) {
        super(method, url, listener, errorListener, clazz);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        // Sends userId, token and the page as strings. Each request keeps the pageNo and pageSize
        // it was built with, so a caller moves to another page by building a new request.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        return map;
    }
}
