/*
 * Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport; a vendor service that cannot run here),
 * under the short names the app calls. It records the app id and strategy it is started with; no report is sent.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class a {
    static String appId;
    static boolean started;
    private final Context context;
    private boolean uploadProcess;

    /** A strategy built on a context (the older form some code uses). */
    public a(Context context) {
        this.context = context;
    }

    /** setUploadProcess */
    public a a(boolean uploadProcess) {
        this.uploadProcess = uploadProcess;
        return this;
    }

    /** initCrashReport */
    public static void a(Context context, String id, boolean debug, b strategy) {
        appId = id;
        started = strategy == null || strategy.uploadProcess;
    }

    /** UserStrategy */
    public static class b {
        private final Context context;
        boolean uploadProcess = true;

        public b(Context context) {
            this.context = context;
        }

        /** setUploadProcess */
        public b a(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }
    }
}
