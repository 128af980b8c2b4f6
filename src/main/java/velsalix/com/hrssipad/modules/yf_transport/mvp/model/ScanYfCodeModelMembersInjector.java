/*
 * Stores a Gson and an Application directly into the fields of an existing ScanYfCodeModel, so
 * those fields must be visible within this package.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ScanYfCodeModelMembersInjector {
  public static void injectGson(ScanYfCodeModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ScanYfCodeModel instance, Application application) {
    instance.application = application;
  }
}
