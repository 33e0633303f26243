/*
 * Success callback for the SMS code request: it shows the server message and starts the countdown
 * while the box stays disabled.
 */
package com.torbetro.mall.module.userinfo.sms;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.utils.ToastUtils;

final class SmsCodeSuccessListener implements Response.Listener<ResponseJSON> {
    final CheckBox box;

    SmsCodeSuccessListener(CheckBox box) {
        this.box = box;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {
        ToastUtils.show(response.getErrorMessage());
        box.setEnabled(false);
        // Must be set before scheduling, because stopCountdown on a destroyed screen leaves the
        // flag false, and the first tick would otherwise do nothing.
        SmsCodeHelper.counting = true;
        SmsCodeHelper.scheduleCountdown(box);
    }
}
