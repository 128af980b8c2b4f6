/*
 * Assigns Gson and Application straight into a DeviceInspectModel's fields, which must be visible
 * in this package; DeviceInspectModelFactory calls both right after construction.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class DeviceInspectModelInjector {

    public static void setGson(DeviceInspectModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setApplication(DeviceInspectModel instance, Application application) {
        instance.application = application;
    }

}
