package com.jess.arms.util;

import android.content.Intent;

/** {@link ArmsUtils} under a fourth short name: showMessage and startActivity. */
public final class n {
    private n() {
    }

    public static void a(String message) {
        ArmsUtils.showMessage(message);
    }

    public static void a(Intent intent) {
        ArmsUtils.startActivity(intent);
    }
}
