/*
 * Wraps Log.d behind a static switch and drops null or empty text. Text longer than 2400
 * characters is written as consecutive 2400-character pieces, keeping each entry within logcat's
 * size limit for a single message.
 */
package com.mz.offlinecache.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static boolean enabled = true;//日志开关

    public static void logDebug(String tag, String text) {
        if (enabled && !TextUtils.isEmpty(text)) {
            if (text.length() > 2400) {
                // For 5000 characters: i = 0 logs 0 to 2400, i = 2400 logs 2400 to 4800, and at i
                // = 4800 only 200 remain, so the else branch logs 4800 to 5000.
                for (int i = 0; i < text.length(); i += 2400) {
                    if (text.length() - 2400 >= i) {
                        Log.d(tag, text.substring(i, 2400 + i));
                    } else {
                        Log.d(tag, text.substring(i, text.length()));
                    }
                }
                return;
            }
            Log.d(tag, text);
        }
    }

    public static void logDebugDefault(String text) {
        logDebug("MVPArms", text);
    }

}
