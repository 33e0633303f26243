/*
 * Body parameters for one page of posts, built the same way as the circle request. The user id and
 * token come from MyApp at the moment getParams is called, while the page number and page size
 * fixed at construction are sent as decimal strings.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PagedPostRequest extends GsonRequest<PostData> {

    final int pageNo;
    final int pageSize;

    PagedPostRequest(String cacheKey, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<PostData> postDataClass, int pageNo, int pageSize) {
        super(cacheKey, method, url, listener, errorListener, postDataClass);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        return map;
    }
}
