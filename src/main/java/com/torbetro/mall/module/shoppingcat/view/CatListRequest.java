/*
 * Volley request for the shopping-cart list whose reply GsonRequest turns into a CatListJSON; the
 * form parameters identify the current user through MyApp's static login fields.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.CatListJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class CatListRequest extends GsonRequest<CatListJSON> {
    final ShoppingFragment fragment;

    CatListRequest(ShoppingFragment fragment, int method, String url, Response.Listener<CatListJSON> listener, Response.ErrorListener errorListener, Class<CatListJSON> classObj) {
        super(method, url, listener, errorListener, classObj);
        this.fragment = fragment;
    }

    @Override
    protected Map<String, String> getParams() {
        // A new map is built on each call, so the values are whatever MyApp.userId and MyApp.token
        // hold when Volley builds the body.
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        return params;
    }
}
