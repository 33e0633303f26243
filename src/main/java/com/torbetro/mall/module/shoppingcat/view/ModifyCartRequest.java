/*
 * POST request carrying a new quantity for one cart entry. modifyCartNum builds one per add or
 * reduce tap, so its ids and quantity are fixed at that tap, and rapid taps queue separate
 * requests.
 */
package com.torbetro.mall.module.shoppingcat.view;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

class ModifyCartRequest extends GsonRequest<ResponseJSON> {
    final ShoppingFragment fragment;
    final int cartId;
    final int productId;
    final int productNum;

    ModifyCartRequest(ShoppingFragment fragment,
                      int method, String url,
                      Response.Listener listener, Response.ErrorListener errorListener,
                      Class clazz, int cartId, int productId, int productNum) {
        super(method, url, listener, errorListener, clazz);
        this.fragment = fragment;
        this.cartId = cartId;
        this.productId = productId;
        this.productNum = productNum;
    }

    @Override
    protected Map<String, String> getParams() {
        // Read when the queue sends the request: user id and token come from MyApp at that moment,
        // and the other three values are the ones captured by the constructor.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.userId);
        map.put("token", MyApp.token);
        map.put("cartId", cartId + "");
        map.put("proudctId", productId + "");
        map.put("productNum", productNum + "");
        return map;
    }
}
