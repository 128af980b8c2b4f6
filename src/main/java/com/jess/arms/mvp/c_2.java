package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.core.ArmsManager;

/** What a view does by default when a screen doesn't override it. */
public final class c_2 {
    private c_2() {
    }

    /** showLoading: nothing by default. */
    public static void a(d_2 view, String message) {
    }

    /** hideLoading: nothing by default. */
    public static void a(d_2 view) {
    }

    /** launchActivity: starts the activity. */
    public static void a(d_2 view, Intent intent) {
        ArmsManager.getInstance().startActivity(intent);
    }

    /** killMyself: nothing by default. */
    public static void b(d_2 view) {
    }
}
