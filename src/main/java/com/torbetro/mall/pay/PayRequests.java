package com.torbetro.mall.pay;

import android.util.Log;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.PayInfoBean;
import com.torbetro.mall.model.data.PaySignData;
import com.torbetro.mall.model.data.TestWXPayData;

/**
 * Static entry points for payment calls. Each one POSTs order ids to its endpoint and reports
 * through a callback, passing null on any request error.
 */
public class PayRequests {

	/**
	 * Several ids are sent comma-joined, e.g. "12","34" → "12,34". A single id is sent as is. A
	 * null array sends nothing and never calls back.
	 */
	public static void getPayInfo(PayInfoCallback callback, String... orderId) {
		if (orderId != null) {
			String newUrl = null;
			if (orderId.length > 1) {
				StringBuilder cusidsb = new StringBuilder();
				for (String id : orderId) {
					cusidsb.append(id).append(",");
				}
				if (orderId.length != 0) {
					// Drops the trailing comma left by the loop.
					cusidsb.deleteCharAt(cusidsb.length() - 1);
				}
				newUrl = cusidsb.toString();
			} else {
				newUrl = orderId[0];
			}
			Log.e("ttt", "getPayInfo: " + newUrl);
			PayInfoRequest request = new PayInfoRequest(Request.Method.POST, "https://api.shop.example/pay/getPayInfo.do",
					new PayInfoResponseListener(callback), new PayInfoErrorListener(callback),
					PayInfoBean.class, newUrl);
			MyApp.requestQueue.add(request);
		}
	}

	/**
	 * Same id handling as getPayInfo. The reply is parsed as PaySignData.
	 */
	public static void getAlipayInfo(PaySignCallback callback, String... orderId) {
		if (orderId != null) {
			String newUrl = null;
			if (orderId.length > 1) {
				StringBuilder cusidsb = new StringBuilder();
				for (String id : orderId) {
					cusidsb.append(id).append(",");
				}
				if (orderId.length != 0) {
					cusidsb.deleteCharAt(cusidsb.length() - 1);
				}
				newUrl = cusidsb.toString();
			} else {
				newUrl = orderId[0];
			}
			PaySignRequest request = new PaySignRequest(Request.Method.POST, "https://api.shop.example/pay/alipay/app/pay.do",
					new PaySignResponseListener(callback), new PaySignErrorListener(callback),
					PaySignData.class, newUrl);
			MyApp.requestQueue.add(request);
		}
	}

	/**
	 * Same id handling as getPayInfo. The reply is parsed as TestWXPayData.
	 */
	public static void getWxPayInfo(WxPayCallback callback, String... orderId) {
		if (orderId != null) {
			String newUrl = null;
			if (orderId.length > 1) {
				StringBuilder cusidsb = new StringBuilder();
				for (String id : orderId) {
					cusidsb.append(id).append(",");
				}
				if (orderId.length != 0) {
					cusidsb.deleteCharAt(cusidsb.length() - 1);
				}
				newUrl = cusidsb.toString();
			} else {
				newUrl = orderId[0];
			}
			WxPayRequest request = new WxPayRequest(Request.Method.POST, "https://api.shop.example/pay/weixin/app/pay.do",
					new WxPayResponseListener(callback), new WxPayErrorListener(callback),
					TestWXPayData.class, newUrl);
			MyApp.requestQueue.add(request);
		}
	}

	public interface PayInfoCallback {
		void onPayInfoLoaded(PayInfoBean payInfoBean);
	}

	public interface PaySignCallback {
		void onPaySignLoaded(PaySignData paySignData);
	}

	public interface WxPayCallback {
		void onWxPayLoaded(TestWXPayData payData);
	}

}
