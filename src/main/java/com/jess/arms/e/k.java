package com.jess.arms.e;

import android.content.Context;

import com.jess.arms.util.NetworkUtils;

/** a(context): whether the device is on a network. */
public final class k {
    private k() {
    }

    public static boolean a(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
