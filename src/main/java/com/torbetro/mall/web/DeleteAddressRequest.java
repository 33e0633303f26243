/*
 * Builds a Gson-backed Volley POST for deleting an address. Its form parameters are read from
 * app-wide and activity state when Volley builds the request body.
 */
package com.torbetro.mall.web;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteAddressRequest extends GsonRequest<ResponseJSON>{
    final AddressWebActivity activity;

    DeleteAddressRequest(AddressWebActivity activity,
                         int method,
                         String url,
                         Response.Listener listener,
                         Response.ErrorListener errorListener,
                         Class clazz) {
        super(method, url, listener, errorListener, clazz);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // userId and token come from MyApp and addressId from the activity, so the id the web view
        // client last stored is the one posted.
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.userId);
        params.put("token", MyApp.token);
        params.put("addressId",activity.addressId);
        return params;
    }
}
