/*
 * Static setters that assign a Gson and an Application to MzWebModel's gson and application
 * fields; MzWebModel_Factory calls them after construction.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class MzWebModel_MembersInjector {
  public static void injectGson(MzWebModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MzWebModel instance, Application application) {
    instance.application = application;
  }
}
