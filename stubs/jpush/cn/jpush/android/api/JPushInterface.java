/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush, not served; a device push service that cannot run here).
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    /** getRegistrationID: there is no registration without the push service. */
    public static String b(Context context) {
        return "";
    }

    /** The alias last set with {@link d_2}, or null. */
    public static String alias() {
        return d_2.alias;
    }
}
