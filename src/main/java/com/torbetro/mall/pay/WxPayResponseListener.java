/*
 * Volley success handler for the WeChat Pay request; onResponse hands the parsed TestWXPayData to
 * the callback via deliver, which also lets code feed a result to the callback directly.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.torbetro.mall.model.data.TestWXPayData;

final class WxPayResponseListener implements Response.Listener<TestWXPayData> {
	final PayRequests.WxPayCallback callback;

	WxPayResponseListener(PayRequests.WxPayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(TestWXPayData response) {
		deliver(response);
	}

	public void deliver(TestWXPayData response) {
		this.callback.onWxPayLoaded(response);
	}

}
