/*
 * Builds the body of the attention request that BbsRequests.attentUser sends, with GsonRequest
 * parsing the reply into ResponseJSON. getParams sends the signed-in user's id and token, read
 * from MyApp each time it runs, together with the target user id fixed at construction.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class AttentionRequest extends GsonRequest<ResponseJSON> {

    final String userId;

    AttentionRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<ResponseJSON> responseJSONClass, String userId) {
        super(method, url, listener, errorListener, responseJSONClass);
        this.userId = userId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        // The target id is sent exactly as passed in; BbsRequests builds it from an int with
        // string concatenation.
        map.put("myAttentionUserId", userId);
        return map;
    }
}
