// Plain stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi.WXAPIFactory): no WeChat here; a payment answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

public class WXAPIFactory {

    /** errCode of a payment the user cancelled. */
    static final int ERR_USER_CANCEL = -2;

    private static int nextErrCode = ERR_USER_CANCEL;

    /** Test hook: the errCode the next payment answers with (afterwards it is cancelled again). */
    public static void setNextErrCode(int errCode) {
        nextErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    /** Answers each payment request with a PayResp, posted on the main thread to EventBus as the app's result path expects. */
    private static class Api implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq)) {
                return false;
            }
            final PayResp resp = new PayResp();
            resp.errCode = nextErrCode;
            nextErrCode = ERR_USER_CANCEL;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(resp);
                }
            });
            return true;
        }
    }
}
