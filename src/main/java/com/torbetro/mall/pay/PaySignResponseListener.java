/*
 * Volley success handler for the Alipay signing request; onResponse forwards the parsed
 * PaySignData through deliver to the callback, and deliver can also be called directly.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.torbetro.mall.model.data.PaySignData;

final class PaySignResponseListener implements Response.Listener<PaySignData> {
	final PayRequests.PaySignCallback callback;

	PaySignResponseListener(PayRequests.PaySignCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(PaySignData response) {
		deliver(response);
	}

	public void deliver(PaySignData response) {
		this.callback.onPaySignLoaded(response);
	}

}
