/*
 * Stand-in for ProgressManager (me.jessyan:progressmanager, not served by any registry), under the short name the
 * app calls: a() is the single instance, a(builder) hooks it into an OkHttp client. The library reports the progress
 * of a transfer to listeners registered for its URL; the app registers none, so there is nothing to hook and the
 * builder is handed back as it is.
 */
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public OkHttpClient.Builder a(OkHttpClient.Builder builder) {
        return builder;
    }
}
