package com.jess.arms.util;

import android.content.Context;



/** a(context): whether the device is on a network; a(uid): the name the system gives that user id. */
public final class k {
    private k() {
    }

    public static boolean a(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static String a(int uid) {
        return com.jess.arms.core.ArmsManager.getInstance().getContext().getPackageManager().getNameForUid(uid);
    }
}
