/*
 * Writes info logs, splitting messages longer than 2000 characters into 2000-character chunks. For
 * example, 4500 characters log as 0-2000, 2000-4000 and 4000-4500. msg must not be null, since its
 * length is read unguarded.
 */
package com.jess.arms.util;

import android.util.Log;

/**
 * 打印长日志，输出调试消息
 */
public class InfoLogger {

    private static boolean disabled = false;

    public static void printInfo(String tag,String msg){
        if (disabled){
            return;
        }

        if (msg.length() > 2000) {
            for (int i = 0; i < msg.length(); i += 2000) {
                if (msg.length() - 2000 >= i) {
                    Log.i(tag, msg.substring(i, i + 2000));
                } else {
                    Log.i(tag, msg.substring(i, msg.length()));
                }
            }
        } else {
            Log.i(tag, msg);
        }
    }
}
