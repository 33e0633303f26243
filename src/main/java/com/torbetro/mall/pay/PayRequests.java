/*
 * Static entry points that start the three payment calls: pay info, Alipay signing and WeChat Pay
 * data. Each joins the given order ids into one comma-separated string. It then builds a request
 * whose success and error listeners feed the same callback, and adds it to the shared
 * MyApp.requestQueue. Results arrive later on the callback, with null meaning failure. A null
 * varargs array sends nothing and never calls back.
 */
package com.torbetro.mall.pay;

import android.util.Log;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.PayInfoBean;
import com.torbetro.mall.model.data.PaySignData;
import com.torbetro.mall.model.data.TestWXPayData;

public class PayRequests {

	public static void getPayInfo(PayInfoCallback callback, String... orderId) {
		if (orderId != null) {
			String orderIds = null;
			// Several ids are joined with commas and the trailing comma is trimmed, e.g. ("12",
			// "34") becomes "12,34"; a single id is sent as is.
			if (orderId.length > 1) {
				StringBuilder orderIdsBuilder = new StringBuilder();
				for (String id : orderId) {
					orderIdsBuilder.append(id).append(",");
				}
				if (orderId.length != 0) {
					orderIdsBuilder.deleteCharAt(orderIdsBuilder.length() - 1);
				}
				orderIds = orderIdsBuilder.toString();
			} else {
				orderIds = orderId[0];
			}
			Log.e("ttt", "getPayInfo: " + orderIds);
			// Both listeners wrap the same callback, so it receives a PayInfoBean on success or
			// null on any Volley error.
			PayInfoRequest request = new PayInfoRequest(Request.Method.POST, "https://api.shop.example/pay/getPayInfo.do",
					new PayInfoResponseListener(callback), new PayInfoErrorListener(callback),
					PayInfoBean.class, orderIds);
			MyApp.requestQueue.add(request);
		}
	}

	public static void getAlipayInfo(PaySignCallback callback, String... orderId) {
		if (orderId != null) {
			String orderIds = null;
			if (orderId.length > 1) {
				StringBuilder orderIdsBuilder = new StringBuilder();
				for (String id : orderId) {
					orderIdsBuilder.append(id).append(",");
				}
				if (orderId.length != 0) {
					orderIdsBuilder.deleteCharAt(orderIdsBuilder.length() - 1);
				}
				orderIds = orderIdsBuilder.toString();
			} else {
				orderIds = orderId[0];
			}
			PaySignRequest request = new PaySignRequest(Request.Method.POST, "https://api.shop.example/pay/alipay/app/pay.do",
					new PaySignResponseListener(callback), new PaySignErrorListener(callback),
					PaySignData.class, orderIds);
			MyApp.requestQueue.add(request);
		}
	}

	public static void getWxPayInfo(WxPayCallback callback, String... orderId) {
		if (orderId != null) {
			String orderIds = null;
			if (orderId.length > 1) {
				StringBuilder orderIdsBuilder = new StringBuilder();
				for (String id : orderId) {
					orderIdsBuilder.append(id).append(",");
				}
				if (orderId.length != 0) {
					orderIdsBuilder.deleteCharAt(orderIdsBuilder.length() - 1);
				}
				orderIds = orderIdsBuilder.toString();
			} else {
				orderIds = orderId[0];
			}
			// On the WeChat path the error listener also shows a network error toast before the
			// null callback.
			WxPayRequest request = new WxPayRequest(Request.Method.POST, "https://api.shop.example/pay/weixin/app/pay.do",
					new WxPayResponseListener(callback), new WxPayErrorListener(callback),
					TestWXPayData.class, orderIds);
			MyApp.requestQueue.add(request);
		}
	}

	/**
	 * Each callback also runs with null when its request fails, so implementations must check for
	 * it.
	 */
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
