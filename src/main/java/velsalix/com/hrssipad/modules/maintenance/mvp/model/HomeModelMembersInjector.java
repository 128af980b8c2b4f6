/*
 * Sets the application and gson fields of an already built HomeModel. HomeModelFactory.get calls
 * gson first, though the two writes do not depend on each other.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class HomeModelMembersInjector {

  public static void injectApplication(HomeModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(HomeModel instance, Gson gson) {
    instance.gson = gson;
  }
}
