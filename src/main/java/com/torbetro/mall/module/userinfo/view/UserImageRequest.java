/*
 * Posts a userImage string along with MyApp's userId and token, which are read when Volley builds
 * the body. GsonRequest parses the reply into ResponseJSON.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class UserImageRequest extends GsonRequest<ResponseJSON> {
    final InfoActivity activity;
    final String userImage;

    UserImageRequest(InfoActivity activity, int method, String url,
                               Response.Listener<ResponseJSON> listener, Response.ErrorListener errorListener, Class<ResponseJSON> clazz,
                               String userImage) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
        this.userImage = userImage;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        // This value is sent as given. Unlike base64Image in ImageUploadRequest, it has no
        // newlines removed.
        params.put("userImage", userImage);
        return params;
    }
}
