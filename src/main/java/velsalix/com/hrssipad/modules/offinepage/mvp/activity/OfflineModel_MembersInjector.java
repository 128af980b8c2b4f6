/*
 * Static setters that write a Gson and an Application into OfflineModel's fields;
 * OfflineModel_Factory calls them right after the model is constructed.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity;

import android.app.Application;

import com.google.gson.Gson;

public final class OfflineModel_MembersInjector {
  public static void injectGson(OfflineModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(OfflineModel instance, Application application) {
    instance.application = application;
  }
}
