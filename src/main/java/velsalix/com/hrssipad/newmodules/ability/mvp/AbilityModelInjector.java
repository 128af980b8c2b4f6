/*
 * Holds the field setters that AbilityModelFactory.get calls after construction to write a Gson
 * and an Application into an AbilityModel.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class AbilityModelInjector {
  public static void injectGson(AbilityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AbilityModel instance, Application application) {
    instance.application = application;
  }
}
