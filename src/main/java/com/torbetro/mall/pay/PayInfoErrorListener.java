/*
 * Volley error handler for the pay-info request that reports any failure by passing null to the
 * callback, so callers must treat a null bean as an error.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class PayInfoErrorListener implements Response.ErrorListener {
	final PayRequests.PayInfoCallback callback;


	PayInfoErrorListener(PayRequests.PayInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.callback.onPayInfoLoaded(null);
	}

}
