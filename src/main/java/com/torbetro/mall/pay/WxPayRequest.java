/*
 * Request for WeChat Pay data, parsed by GsonRequest into TestWXPayData. getParams sends the same
 * user id, token, order id and order type 0 as the other payment requests, plus an appType of 0.
 * The order id may be several ids joined with commas.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.TestWXPayData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class WxPayRequest extends GsonRequest<TestWXPayData> {
	final String orderId;

	WxPayRequest(int method, String url, Response.Listener<TestWXPayData> listener,
			Response.ErrorListener errorListener, Class clazz, String orderId) {
		super(method, url, listener, errorListener, clazz);
		this.orderId = orderId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", MyApp.userId);
		map.put("token", MyApp.token);
		map.put("orderId", orderId);
		map.put("orderType", "0");
		map.put("appType", "0");
		return map;
	}
}
