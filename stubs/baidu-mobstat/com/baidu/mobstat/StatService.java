/*
 * Stand-in for Baidu Mobile Statistics (com.baidu.mobstat:mtj-sdk; a vendor statistics service that cannot run
 * here). start() records that statistics were started; nothing is sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    static boolean started;

    private StatService() {
    }

    public static void start(Context context) {
        started = true;
    }
}
