/*
 * Body parameters for the plate-count request: only the signed-in user's id and token, both read
 * from MyApp when getParams runs. There is no paging, and no cacheKey is passed to GsonRequest.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.UserPlateNumData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class UserPlateNumRequest extends GsonRequest<UserPlateNumData> {
    UserPlateNumRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Class<UserPlateNumData> userPlateNumDataClass) {
        super(method, url, listener, errorListener, userPlateNumDataClass);
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);

        return map;
    }
}
