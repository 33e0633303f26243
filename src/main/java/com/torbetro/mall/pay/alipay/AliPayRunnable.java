/*
 * Runs the blocking Alipay pay call on a worker thread, using the signed order string held in the
 * activity's paySign.
 */
package com.torbetro.mall.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayRunnable implements Runnable {
    final PayDemoActivity activity;

    AliPayRunnable(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);

        // 调用支付接口，获取支付结果
        String result = alipay.pay(activity.paySign, true);

        // what = 1 is the case PayResultHandler acts on, and sending through the handler carries
        // the result back to the main thread.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
