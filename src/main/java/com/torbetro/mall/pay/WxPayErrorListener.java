/*
 * Volley error handler for the WeChat Pay request: it shows a toast reading network error, then
 * calls the callback with null, so the user sees a message even if the caller ignores the null.
 */
package com.torbetro.mall.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

final class WxPayErrorListener implements Response.ErrorListener {
	final PayRequests.WxPayCallback callback;

	WxPayErrorListener(PayRequests.WxPayCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtils.show("网络异常");
		this.callback.onWxPayLoaded(null);
	}

}
