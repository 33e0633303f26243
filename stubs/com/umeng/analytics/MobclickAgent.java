// Plain stand-in for the analytics SDK (com.umeng.analytics.MobclickAgent, a usage-statistics agent): sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Scenario types an app can declare. */
    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** Declares the app's scenario type. */
    public static void setScenarioType(Context context, EScenarioType type) {
    }

    /** A screen was resumed. */
    public static void onResume(Context context) {
    }

    /** A screen was paused. */
    public static void onPause(Context context) {
    }

    /** Profile sign-in. */
    public static void onProfileSignIn(String account) {
    }

    /** Profile sign-off. */
    public static void onProfileSignOff() {
    }
}
