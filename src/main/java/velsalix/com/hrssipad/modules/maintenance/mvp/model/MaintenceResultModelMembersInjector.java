/*
 * Two setters that fill the application and gson fields of an existing MaintenceResultModel.
 * MaintenceResultModelFactory.get calls both straight after construction.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MaintenceResultModelMembersInjector {

  public static void injectApplication(MaintenceResultModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(MaintenceResultModel instance, Gson gson) {
    instance.gson = gson;
  }
}
