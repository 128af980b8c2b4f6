/*
 * Static shortcuts that pass each call straight to ArmsUtils under the short names noted on each
 * member. Overloads differ only by parameter types, so a(int) returns a string while a(String)
 * shows a toast, and b(Context) returns the component while b(String) shows a long toast.
 */
package com.jess.arms.e;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.jess.arms.util.ArmsUtils;

/** {@link ArmsUtils} under a second short name, with the short names of the members the app calls. */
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

    /** getContext */
    public static Context b() {
        return ArmsUtils.getContext();
    }

    /** showLongMessage */
    public static void b(String message) {
        ArmsUtils.showLongMessage(message);
    }

    /** obtainAppComponentFromContext */
    public static com.jess.arms.a.a.a b(Context context) {
        // The cast expects the component held for the context to implement com.jess.arms.a.a.a, as
        // AppComponentImpl does; an object of another type makes it throw ClassCastException.
        return (com.jess.arms.a.a.a) ArmsUtils.getAppComponent(context);
    }

    /** getString */
    public static String b(Context context, int stringId) {
        return ArmsUtils.getString2(context, stringId);
    }

    /** showToast */
    public static void b(Context context, String message) {
        ArmsUtils.showToast(context, message);
    }

    /** killAll */
    public static void c() {
        ArmsUtils.killAll();
    }
}
