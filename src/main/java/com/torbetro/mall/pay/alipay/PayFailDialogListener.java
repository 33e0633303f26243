/*
 * Dialog button listener that finishes PayDemoActivity on any button press; startAliPay attaches
 * it to its configuration alert.
 */
package com.torbetro.mall.pay.alipay;

import android.content.DialogInterface;

class PayFailDialogListener implements DialogInterface.OnClickListener {
    final PayDemoActivity activity;

    PayFailDialogListener(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
