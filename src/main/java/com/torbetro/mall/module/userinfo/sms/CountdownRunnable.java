/*
 * One tick of the SMS resend countdown; each tick either updates the checkbox label and posts the
 * next tick, or resets the box when time is up.
 */
package com.torbetro.mall.module.userinfo.sms;

import android.widget.CheckBox;

final class CountdownRunnable implements Runnable {
    final CheckBox box;

    CountdownRunnable(CheckBox box) {
        this.box = box;
    }

    @Override
    public void run() {
        // Once stopCountdown clears the flag, the tick neither updates the box nor posts itself
        // again, which ends the chain.
        if (SmsCodeHelper.counting) {
            // Compares the value before the decrement: starting from 60, the label shows 59 down
            // to 0, and the 61st tick resets the box and puts the counter back to 60.
            if (SmsCodeHelper.countdown-- <= 0) {
                box.setChecked(false);
                box.setEnabled(true);
                box.setText("重新发送");
                SmsCodeHelper.countdown = 60;
            } else {
                box.setText(SmsCodeHelper.countdown + "秒后重发");
                SmsCodeHelper.scheduleCountdown(box);
            }
        }
    }
}
