/*
 * Volley POST form request sent by CollectApi.bindCollectState to ask whether a post is collected.
 * GsonRequest parses the reply into IsCollected, and the body carries the stored user id and token
 * plus the post id given at construction.
 */
package com.torbetro.mall.web.collect;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.IsCollected;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class IsCollectedRequest extends GsonRequest<IsCollected> {
    final String postId;

    IsCollectedRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class clazz, String postId) {
        super(method, url, listener, errorListener, clazz);
        this.postId = postId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        params.put("postId", postId);
        return params;
    }
}
