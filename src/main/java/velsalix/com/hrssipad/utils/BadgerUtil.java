package velsalix.com.hrssipad.utils;

import android.content.Context;

/** Launcher badges: they are kept on the app's launcher activity. */
public final class BadgerUtil {
    private BadgerUtil() {
    }

    /** Whether the app's launcher activity is known, which a badge needs. */
    public static boolean getWorkReadActivityClassName(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()) != null;
    }
}
