package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Body parameters for the like and unlike calls sent by BbsRequests.postAction. The URL decides
 * the action, and the body carries the signed-in user's id and token from MyApp plus the post id
 * fixed at construction, which is sent as a decimal string.
 */
final class PostActionRequest extends GsonRequest<ResponseJSON> {

    final int postId;

    PostActionRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<ResponseJSON> responseJSONClass, int postId) {
        super(method, url, listener, errorListener, responseJSONClass);
        this.postId = postId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("postId", postId + "");
        return map;
    }
}
