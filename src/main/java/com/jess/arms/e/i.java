package com.jess.arms.e;

import com.jess.arms.util.LogUtils;

/** {@link LogUtils} under a short name: a(tag, message) logs at debug level. */
public final class i {
    private i() {
    }

    public static void a(String tag, String message) {
        LogUtils.logDebug(tag, message);
    }
}
