/*
 * Setters that write an Application, a StatusDialog and a MaintenanceTypeDialog into a
 * ClassifyInspectActivity's mApplication, classifyDeviceDialog and deviceStopDialog fields, in
 * that order. Each one overwrites its field directly, with no null check.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.activity;

import android.app.Application;

import velsalix.com.hrssipad.widget.MaintenanceTypeDialog;
import velsalix.com.hrssipad.widget.StatusDialog;

public final class ClassifyInspectActInjector {
  public static void injectApplication(ClassifyInspectActivity instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectDialog(ClassifyInspectActivity instance, StatusDialog dialog) {
    instance.classifyDeviceDialog = dialog;
  }

  public static void injectToolbar(ClassifyInspectActivity instance, MaintenanceTypeDialog toolbar) {
    instance.deviceStopDialog = toolbar;
  }
}
