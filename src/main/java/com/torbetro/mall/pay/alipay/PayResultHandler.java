/*
 * Turns an Alipay result message into a PayResultActivity launch: message 1 carries the raw result
 * string, and PayResult's getResultStatus supplies its status. The status is mapped to a numeric
 * result extra, a toast is shown, and orderId and totalPrice are copied from the activity into the
 * intent.
 */
package com.torbetro.mall.pay.alipay;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torbetro.mall.activity.PayResultActivity;

class PayResultHandler extends Handler {
    final PayDemoActivity activity;

    PayResultHandler(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent toResultIntent;
        // Messages with any what other than 1 are ignored.
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                Log.e("333", "handleMessage: " + payResult.getResult());
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                toResultIntent = new Intent(activity, PayResultActivity.class);
                // TextUtils.equals accepts null, so a missing status falls to the last branch;
                // e.g. status "8000" sends result 8000 and shows the confirming toast, "9000"
                // sends 9000, and anything else sends -1.
                if (TextUtils.equals(resultStatus, "9000")) {
                    toResultIntent.putExtra("result", 9000);
                    toResultIntent.putExtra("totalPrice", activity.totalPrice);
                    toResultIntent.putExtra("orderId", activity.orderId);
                    Toast.makeText(activity, "",
                            Toast.LENGTH_SHORT).show();

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    toResultIntent.putExtra("result", 8000);
                    toResultIntent.putExtra("totalPrice", activity.totalPrice);
                    toResultIntent.putExtra("orderId", activity.orderId);
                    Toast.makeText(activity, "支付结果确认中",
                            Toast.LENGTH_SHORT).show();

                } else {
                    toResultIntent.putExtra("result", -1);
                    toResultIntent.putExtra("totalPrice", activity.totalPrice);
                    toResultIntent.putExtra("orderId", activity.orderId);
                    // 其他失败
                    Toast.makeText(activity, "",
                            Toast.LENGTH_SHORT).show();

                }

                // Started for every status, so the result screen opens on failure too.
                activity.startActivity(toResultIntent);
                break;
            }
            default:
                break;
        }
    }
}
