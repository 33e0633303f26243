/*
 * Posts an encoded image for the logged-in user, with userId and token taken from MyApp when
 * Volley builds the body. GsonRequest parses the reply into UploadJSON.
 */
package com.torbetro.mall.module.userinfo.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.UploadJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class ImageUploadRequest extends GsonRequest<UploadJSON> {
    final InfoActivity activity;
    final String base64Image;

    ImageUploadRequest(InfoActivity activity, int method, String url,
                                      Response.Listener<UploadJSON> listener, Response.ErrorListener errorListener, Class<UploadJSON> clazz, String base64Image) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
        this.base64Image = base64Image;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        // Every newline is stripped, so a wrapped encoding such as "ab\ncd" goes out as "abcd". A
        // null base64Image would throw here when the body is built.
        params.put("base64Image", base64Image.replaceAll("\n", ""));
        return params;
    }
}
