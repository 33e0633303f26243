/*
 * Reads the default display's metrics through the application context.
 */
package com.torbetro.mall.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.torbetro.mall.MyApp;

public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // The app context is used, so this works without an Activity.
        WindowManager windowManager = (WindowManager) MyApp.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
