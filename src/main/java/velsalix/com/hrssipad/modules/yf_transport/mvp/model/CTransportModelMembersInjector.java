/*
 * Assigns the gson and application fields of an already constructed CTransportModel by direct
 * field access, so those fields must stay reachable from this package.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class CTransportModelMembersInjector {
  public static void injectGson(CTransportModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(CTransportModel instance, Application application) {
    instance.application = application;
  }
}
