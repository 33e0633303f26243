/*
 * Volley success handler for the pay-info request; onResponse passes the parsed PayInfoBean to the
 * callback through deliver, which callers can also invoke directly to hand in a bean.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.torbetro.mall.model.data.PayInfoBean;

final class PayInfoResponseListener implements Response.Listener<PayInfoBean> {
	final PayRequests.PayInfoCallback callback;

	PayInfoResponseListener(PayRequests.PayInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(PayInfoBean response) {
		deliver(response);
	}

	public void deliver(PayInfoBean response) {
		callback.onPayInfoLoaded(response);
	}

}
