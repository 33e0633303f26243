/*
 * Form body for publishing a post, built from the title, content and picture list given at
 * construction and from the activity's detailId and plateId.
 */
package com.torbetro.mall.module.bbs.view;

import android.util.Log;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;
import com.torbetro.mall.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class PublishRequest extends GsonRequest<ResponseJSON> {
    final String picUrl;
    final String title;
    final String content;
    final PublishActivity activity;

    PublishRequest(PublishActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class cls, String picUrl, String title, String content) {
        super(method, url, listener, errorListener, cls);
        this.activity = activity;
        this.picUrl = picUrl;
        this.title = title;
        this.content = content;
    }

    @Override
    protected Map<String, String> getParams() {
        // Always sends userId, token, plateId, title and content; picUrl and orderDetailId are
        // added only when non-empty, so a text-only post sends no picUrl field.
        Map map = new HashMap();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        if (!StringUtils.isEmpty(picUrl)) {
            map.put("picUrl", picUrl);
        }

        // detailId and plateId are read from the activity when Volley builds the body, not when
        // the request object is made.
        if (!StringUtils.isEmpty(activity.detailId)) {
            map.put("orderDetailId", activity.detailId);
        }

        map.put("plateId", activity.plateId);
        map.put("title", title);
        // Only content is trimmed, and it must be non-null here; title goes as given.
        map.put("content", content.trim());

        Log.e("222", "getParams: " + map.keySet());

        return map;
    }
}
