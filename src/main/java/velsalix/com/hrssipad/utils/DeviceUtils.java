/*
 * Tells whether a process named exactly like the app's package is in ActivityManager's list of
 * running processes.
 */
package velsalix.com.hrssipad.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Facts about the app on this device. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the app's process is among the running ones. */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a null list counts as not running.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only an exact name counts, so a process named package + ":remote" does not.
            if (process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
