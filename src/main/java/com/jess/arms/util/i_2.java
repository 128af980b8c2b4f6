package com.jess.arms.util;



/** {@link LogUtils} under a short name: a(tag, message) logs at debug level. */
public final class i_2 {
    private i_2() {
    }

    public static void a(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }
}
