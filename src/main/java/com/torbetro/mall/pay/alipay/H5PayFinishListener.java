/*
 * Dialog button listener that closes the H5 payment activity whichever button is pressed, since
 * which is ignored.
 */
package com.torbetro.mall.pay.alipay;

import android.content.DialogInterface;

class H5PayFinishListener implements DialogInterface.OnClickListener {
    final H5PayDemoActivity activity;

    H5PayFinishListener(H5PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
