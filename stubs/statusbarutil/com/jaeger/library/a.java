/*
 * Stand-in for StatusBarUtil (com.jaeger.statusbarutil:library, not served by any registry) under the class's short
 * name, which some screens call: the same two calls as StatusBarUtil.
 */
package com.jaeger.library;

import android.app.Activity;
import android.view.View;

public class a {
    public static void b(Activity activity, int statusBarAlpha, View needOffsetView) {
        StatusBarUtil.b(activity, statusBarAlpha, needOffsetView);
    }

    public static void b(Activity activity) {
        StatusBarUtil.b(activity);
    }
}
