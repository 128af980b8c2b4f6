/*
 * Writes the gson and application fields of an existing DeviceDetailsModel.
 * DeviceDetailsModelFactory.get calls both right after constructing it.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class DeviceDetailsModelMembersInjector {

  public static void injectGson(DeviceDetailsModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(DeviceDetailsModel instance, Application application) {
    instance.application = application;
  }
}
