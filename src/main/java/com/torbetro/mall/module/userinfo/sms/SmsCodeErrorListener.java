/*
 * Failure callback for the SMS code request: it shows a network-error toast and returns the send
 * checkbox to its clickable resend state.
 */
package com.torbetro.mall.module.userinfo.sms;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torbetro.mall.utils.ToastUtils;

final class SmsCodeErrorListener implements Response.ErrorListener {
    final CheckBox box;

    SmsCodeErrorListener(CheckBox box) {
        this.box = box;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show("网络异常");
        box.setChecked(false);
        box.setEnabled(true);
        box.setText("重新发送");
        // Resets the shared counter so the next successful send counts down from 60 again.
        SmsCodeHelper.countdown = 60;
    }
}
