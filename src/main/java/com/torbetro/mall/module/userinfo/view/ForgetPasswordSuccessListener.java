/*
 * Reacts to the server's reply to a password reset. The server's message is always toasted, and
 * the progress bar and button go to hideAndEnable. Only error code "000" goes on to clear the
 * stored login and the "passwordMd5" preference, post 2003 on the default EventBus, open
 * LoginActivity and finish this screen.
 */
package com.torbetro.mall.module.userinfo.view;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.module.login.view.LoginActivity;

import org.greenrobot.eventbus.EventBus;

class ForgetPasswordSuccessListener implements Response.Listener<ResponseJSON> {
    final ForgetActivity activity;

    ForgetPasswordSuccessListener(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseJSON response) {
        handleResponse(response);
    }

    public void handleResponse(ResponseJSON response) {
        Toast.makeText(activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        activity.hideAndEnable(activity.progressBar, activity.btn);
        // Any other code stops after the toast and leaves the user on this screen with the form
        // usable again.
        if (response.getErrorCode().equals("000")) {
            SettingActivity.clearLoginData();
            MyApp.preferences.remove("passwordMd5");
            EventBus.getDefault().post(2003);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
