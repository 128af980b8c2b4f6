/*
 * Sets the gson and application fields of an already built MainModel. MainModelFactory.get calls
 * both right after construction.
 */
package velsalix.com.hrssipad.modules.main.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class MainModelMembersInjector {

  public static void injectGson(MainModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
