package com.jess.arms.util;



/** {@link LogUtils} under a short name: a() logs at debug level, b() as a warning. */
public final class j_2 {
    private j_2() {
    }

    public static void a(String message) {
        LogUtils.logDebug(message);
    }

    public static void a(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }

    public static void b(String message) {
        LogUtils.logWarning("Arms", message);
    }

    public static void b(String tag, String message) {
        LogUtils.logWarning(tag, message);
    }
}
