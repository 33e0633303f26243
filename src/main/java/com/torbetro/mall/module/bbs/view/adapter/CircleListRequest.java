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

    CircleListRequest(String url, int method, String message, Response.Listener listener, Response.ErrorListener errorListener, Class cls, int pageNo, int pageSize) {
        super(url, method, message, listener, errorListener, cls);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Map<String, String> getParams() {
        // This request sends the user id as myUserId, whereas the post list sends userId. Paging
        // values are sent as decimal strings.
        Map<String, String> array = new HashMap<>();
        array.put("myUserId", MyApp.userId);
        array.put("token", MyApp.token);
        array.put("pageNo", pageNo + "");
        array.put("pageSize", pageSize + "");

        return array;
    }
}
