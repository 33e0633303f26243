// Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): no payment is made; every payment answers "cancelled" (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {

    /** resultStatus of a payment the user left unpaid. */
    static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers the result string of a cancelled, unpaid payment. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + CANCELLED + "};memo={用户取消};result={}";
    }

    /** No order is taken from a web page URL: the page is not handled here. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return "";
    }

    /** The web payment is not handled: no return URL. */
    public H5PayResultModel h5Pay(String url, boolean showLoading) {
        return new H5PayResultModel("");
    }
}
