/*
 * Volley error handler for the Alipay signing request; it reports any failure by passing null to
 * the callback, with no other signal of the error.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PaySignErrorListener implements Response.ErrorListener {
	final PayRequests.PaySignCallback callback;

	PaySignErrorListener(PayRequests.PaySignCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.callback.onPaySignLoaded(null);
	}

}
