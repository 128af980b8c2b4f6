package com.jess.arms.f;

import android.content.Intent;

import com.jess.arms.util.ArmsUtils;

/** {@link ArmsUtils} under a third short name, with the short names of the members the app calls. */
public final class b {
    private b() {
    }

    /** startActivity */
    public static void a(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** showMessage */
    public static void a(String message) {
        ArmsUtils.showMessage(message);
    }

    /** showMessage */
    public static void b(String message) {
        ArmsUtils.showMessage(message);
    }

    /** showLongMessage */
    public static void c(String message) {
        ArmsUtils.showLongMessage(message);
    }
}
