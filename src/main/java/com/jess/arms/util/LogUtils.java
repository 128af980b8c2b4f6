/*
 * Debug and warning logging gated by debugEnabled. Null or empty messages are dropped, and long
 * debug messages are split into 2400-character chunks, one Log.d call each.
 */
package com.jess.arms.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 打印调试消息
 */
public class LogUtils {

    private static boolean debugEnabled = true;

    /**
     * 打印Debug调试消息
     *
     * @param tag
     * @param msg
     */
    public static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            // For example, 5000 characters log as 0-2400, 2400-4800 and 4800-5000, with the last
            // chunk taking whatever remains.
            if (msg.length() > 2400) {
                for (int i = 0; i < msg.length(); i += 2400) {
                    if (msg.length() - 2400 >= i) {
                        Log.d(tag, msg.substring(i, i + 2400));
                    } else {
                        Log.d(tag, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.d(tag, msg);
            }
        }
    }


    /**
     * 打印警告消息
     *
     * @param tag
     * @param msg
     */
    public static void logWarning(String tag, String msg) {
        if (debugEnabled) {
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            Log.w(tag,msg);
        }
    }

    /**
     * Logs str and the current formatted time between start markers under the tag 记录时间.
     */
    public static void logStartTime(String str){
        logDebug("记录时间",String.format("start------%s:[%s]----------start",
                str, DateUtils.formatDateTime(System.currentTimeMillis())));
    }

    /**
     * Uses MVPArms as the default tag.
     */
    public static void logDebug(String msg) {
        logDebug("MVPArms", msg);
    }
}
