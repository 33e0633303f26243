/*
 * Body parameters for the plate-follow request sent by BbsRequests.followPlate. Besides the
 * signed-in user's id and token from MyApp, it carries the plate id fixed at construction. The id
 * goes out as a decimal string, so plateId 12 is sent as "12".
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PlateFollowRequest extends GsonRequest<ResponseJSON> {

    final int plateId;

    PlateFollowRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<ResponseJSON> responseJSONClass, int plateId) {
        super(method, url, listener, errorListener, responseJSONClass);
        this.plateId = plateId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("plateId", plateId + "");
        return map;
    }
}
