/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not served; a device push service that cannot run here),
 * under the short names the app calls (JPushInterface's role). It keeps what the app sets, so the app's code runs;
 * no push connection is made.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class d_2 {
    static boolean debugMode;
    static boolean initialized;
    static String alias;

    private d_2() {
    }

    /** setDebugMode */
    public static void a(boolean debug) {
        debugMode = debug;
    }

    /** init */
    public static void c(Context context) {
        initialized = true;
    }

    /** setAlias */
    public static void b(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** deleteAlias */
    public static void c(Context context, int sequence) {
        alias = null;
    }
}
