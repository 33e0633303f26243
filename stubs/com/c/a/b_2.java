// Plain stand-in for the analytics SDK (com.c.a.b_2, an obfuscated usage-statistics agent): sends nothing.
package com.c.a;

import android.content.Context;

public class b_2 {

    /** Scenario types an app can declare. */
    public enum a_2 {
        E_UM_NORMAL
    }

    /** Declares the app's scenario type. */
    public static void a(Context context, a_2 type) {
    }

    /** A screen was resumed. */
    public static void b(Context context) {
    }

    /** A screen was paused. */
    public static void a(Context context) {
    }

    /** Profile sign-in. */
    public static void a(String account) {
    }

    /** Profile sign-off. */
    public static void a() {
    }
}
