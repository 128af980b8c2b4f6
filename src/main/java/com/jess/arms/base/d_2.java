package com.jess.arms.base;

import android.content.Context;

/** The running app's context, for code that has none at hand. */
public final class d_2 {
    private d_2() {
    }

    /** The application, once the framework has started it. */
    public static Context c() {
        return BaseApplication.instance;
    }
}
