/*
 * POST request, typed on ResponseJSON, that asks the server to delete one cart entry.
 * ShoppingFragment.deleteCart builds it with the cart id of the row being removed.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class DeleteCartRequest extends GsonRequest<ResponseJSON> {
    final ShoppingFragment fragment;
    final int cartId;

    DeleteCartRequest(ShoppingFragment fragment,
                      int method, String url,
                      Response.Listener listener, Response.ErrorListener errorListener,
                      Class clazz, int cartId) {
        super(method, url, listener, errorListener, clazz);
        this.fragment = fragment;
        this.cartId = cartId;
    }

    @Override
    protected Map<String, String> getParams() {
        // The queue reads these parameters when it sends the request. userId and token therefore
        // come from MyApp at send time, while cartId was fixed at construction.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("cartId", cartId + "");
        return map;
    }
}
