package com.torbetro.mall.utils;

import android.view.View;

public class ViewUtils {

    /** Greys a button out while it is disabled. */
    public static void applyDisabledStyle(View view) {
        view.setAlpha(0.5f);
    }

    public static void applyEnabledStyle(View view) {
        view.setAlpha(1f);
    }
}
