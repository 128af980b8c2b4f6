/*
 * Writes the gson and application fields of a constructed YfTransportModel by direct assignment,
 * which needs those fields to be visible in this package.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class YfTransportModelMembersInjector {
  public static void injectGson(YfTransportModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(YfTransportModel instance, Application application) {
    instance.application = application;
  }
}
