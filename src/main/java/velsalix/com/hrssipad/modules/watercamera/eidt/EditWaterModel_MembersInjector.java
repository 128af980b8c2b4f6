/*
 * Field setters that EditWaterModel_Factory calls after construction to assign gson and
 * mApplication on an EditWaterModel; each one overwrites whatever the field held before.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt;

import android.app.Application;

import com.google.gson.Gson;

public final class EditWaterModel_MembersInjector {
  public static void injectGson(EditWaterModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(EditWaterModel instance, Application application) {
    instance.mApplication = application;
  }
}
