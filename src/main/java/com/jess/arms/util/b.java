package com.jess.arms.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

/** {@link ArmsUtils} under its short name, with the short names of the members the app calls. */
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

    /** getString */
    public static String a(int stringId) {
        return ArmsUtils.getString3(stringId);
    }

    /** getResources */
    public static Resources a(Context context) {
        return ArmsUtils.getResources(context);
    }

    /** getColor */
    public static int a(Context context, int colorId) {
        return ArmsUtils.getColor2(context, colorId);
    }

    /** dp2px */
    public static int a(Context context, float dpValue) {
        return ArmsUtils.dp2px(context, dpValue);
    }

    /** getContext */
    public static Context b() {
        return ArmsUtils.getContext();
    }

    /** showLongMessage */
    public static void b(String message) {
        ArmsUtils.showLongMessage(message);
    }

    /** killAll */
    public static void c() {
        ArmsUtils.killAll();
    }

    /** callPhone */
    public static void c(String mobile) {
        ArmsUtils.callPhone(mobile);
    }
}
