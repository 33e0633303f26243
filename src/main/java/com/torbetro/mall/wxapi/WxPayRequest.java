/*
 * Fills a WeChat SDK PayReq from the server's prepay fields once in the constructor; send
 * registers the app id and hands the request to the WeChat client.
 */
package com.torbetro.mall.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * A WeChat payment built from the weixin/app/pay.do answer. WeChat's answer comes back as a
 * BaseResp on EventBus.
 */
public class WxPayRequest {
    private final Context context;
    private final PayReq req = new PayReq();

    public WxPayRequest(Context context, String prepayId, String timeStamp, String sign,
                        String appId, String partnerId, String nonceStr) {
        this.context = context;
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // A fixed literal, not taken from the server answer like the other fields.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
    }

    public void send() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        // Runs on each send, with the same appId the request carries, before sendReq.
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
