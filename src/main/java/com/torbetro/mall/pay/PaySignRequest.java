/*
 * Request for Alipay payment sign data, parsed by GsonRequest into PaySignData. getParams builds
 * the form body from the user id and token in MyApp, order type 0, and the order id string, which
 * PayRequests may have joined from several ids with commas.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.PaySignData;
import com.torbetro.mall.utils.GsonRequest;

import java.util.HashMap;
import java.util.Map;

final class PaySignRequest extends GsonRequest<PaySignData> {
	final String orderId;

	PaySignRequest(int method, String url, Response.Listener<PaySignData> listener,
			Response.ErrorListener errorListener, Class clazz, String orderId) {
		super(method, url, listener, errorListener, clazz);
		this.orderId = orderId;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<>();
		map.put("userId", MyApp.userId);
		map.put("token", MyApp.token);
		map.put("orderType", "0");
		map.put("orderId", orderId);
		return map;
	}
}
