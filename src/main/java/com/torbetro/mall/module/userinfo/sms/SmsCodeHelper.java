/*
 * Drives the SMS verification-code button. sendSmsCode checks the account field and queues the
 * code request, and the success listener then starts a one-second tick chain through
 * scheduleCountdown. The error listener or the last tick re-enables the box. State lives in static
 * fields, so every screen using the helper shares one countdown and one running flag.
 */
package com.torbetro.mall.module.userinfo.sms;

import android.widget.CheckBox;
import android.widget.EditText;

import com.android.volley.Request;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.utils.TextViewHelper;
import com.torbetro.mall.utils.ToastUtils;

/**验证码帮助类*/
public class SmsCodeHelper {

    /**
     * Cleared by stopCountdown and set again by the success listener before the first tick; each
     * CountdownRunnable checks it before doing anything.
     */
    static boolean counting = true;

    public static void sendSmsCode(EditText account,CheckBox view){
        if (TextViewHelper.isEditTextEmpty(account)) {
            ToastUtils.show("账号不能为空");
            // Unchecks the box because a tap on a CheckBox has already toggled it on before the
            // click handler runs.
            view.setChecked(false);
        } else {
            // Disabled while the request is in flight so the code cannot be requested twice; only
            // the error listener or the last countdown tick enables it again.
            view.setEnabled(false);
            view.setChecked(true);
            String phoneNum = account.getText().toString();
            SmsCodeRequest request = new SmsCodeRequest(
                    Request.Method.POST, "http://api.mall.example/sms/getSmsCode.do",
                    new SmsCodeSuccessListener(view),new SmsCodeErrorListener(view),
                    ResponseJSON.class,phoneNum);
            MyApp.requestQueue.add(request);
        }
    }

    /**
     * Seconds left, decremented once per tick by CountdownRunnable and put back to 60 on finish,
     * failure or stop.
     */
    static int countdown = 60;

    /**
     * 当activity销毁时，调用此方法结束计时，防止报错
     */
    public static void stopCountdown() {
        SmsCodeHelper.counting = false;
        SmsCodeHelper.countdown = 60;
    }

    static void scheduleCountdown(final CheckBox view) {
        // Each call posts a fresh runnable one second later, so the countdown advances one step
        // per second for as long as the ticks keep rescheduling.
        TabMainActivity.mainHandler.postDelayed(new CountdownRunnable(view),1000);
    }

}
