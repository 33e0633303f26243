// Plain stand-in for the analytics SDK (com.c.a.b_2, an obfuscated usage-statistics agent): sends nothing, only remembers the signed-in profile.
package com.c.a;

import android.content.Context;

public class b_2 {

    /** Scenario types an app can declare. */
    public enum a_2 {
        E_UM_NORMAL
    }

    /** Account of the last profile sign-in, null after sign-off. */
    public static String profileAccount;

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
        profileAccount = account;
    }

    /** Profile sign-off. */
    public static void a() {
        profileAccount = null;
    }
}
