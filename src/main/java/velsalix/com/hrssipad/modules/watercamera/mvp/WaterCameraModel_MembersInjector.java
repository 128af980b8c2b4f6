/*
 * Field setters that WaterCameraModel_Factory calls after construction to assign gson and
 * application on a WaterCameraModel; each one overwrites whatever the field held before.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class WaterCameraModel_MembersInjector {
  public static void injectGson(WaterCameraModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WaterCameraModel instance, Application application) {
    instance.application = application;
  }
}
