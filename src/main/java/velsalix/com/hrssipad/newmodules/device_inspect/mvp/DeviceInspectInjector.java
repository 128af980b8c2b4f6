/*
 * Setters that DaggerDeviceInspectComponent calls to store the Application and the ProgresDialog
 * in DeviceInspectAct's application and progressDialog fields.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

public final class DeviceInspectInjector {
  public static void injectApplication(DeviceInspectAct instance, Application application) {
    instance.application = application;
  }

  public static void injectDialog(DeviceInspectAct instance, ProgresDialog dialog) {
    instance.progressDialog = dialog;
  }
}
