/*
 * Writes Application and Gson values straight into a ScanModel's fields, without null checks.
 */
package velsalix.com.hrssipad.modules.scan.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class ScanModelInjector {
    public static void setApplication(ScanModel instance, Application application) {
        instance.application = application;
    }

    public static void setGson(ScanModel instance, Gson gson) {
        instance.gson = gson;
    }
}
