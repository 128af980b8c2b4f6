/*
 * Static helpers that read platform values: the status-bar height from the system dimension
 * resource, and the installed package's version code.
 */
package com.jess.arms.e;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

/** Device facts: a(context, view) sizes a placeholder view to the status bar, e(context) is the app's version code. */
public final class g {
    private g() {
    }

    public static void a(Context context, View statusBarView) {
        // Looked up by name; an id of 0 means no such resource, and the height becomes 0 px.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // A view without layout params is left unchanged.
        if (params != null) {
            params.height = height;
            statusBarView.setLayoutParams(params);
        }
    }

    @SuppressWarnings("deprecation")
    public static int e(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
