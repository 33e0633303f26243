/*
 * Shows short toasts through a single shared Toast, skipping empty text.
 */
package com.torbetro.mall.utils;

import android.widget.Toast;

import com.torbetro.mall.MyApp;

public class ToastUtils {

    /**
     * Holds the last toast shown, so a new message cancels the previous one instead of queuing
     * behind it.
     */
    private static Toast toast;

    public static void show(String text) {
        if (!StringUtils.isEmpty(text)) {
            ToastUtils.makeToast(text,Toast.LENGTH_SHORT).show();
        }
    }

    private static Toast makeToast(String text,int duration) {
        if(StringUtils.isEmpty(text)) {
            text =  "";
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApp.getAppContext(), text, duration);
        return toast;
    }
}
