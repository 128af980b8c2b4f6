/*
 * Assigns gson and application straight into XjDetailModel's fields, and a repeated call
 * overwrites the earlier value.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class XjDetailModel_MembersInjector {
   public static void injectGson(XjDetailModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void injectApplication(XjDetailModel instance,
       Application application) {
      instance.application = application;
   }
}
