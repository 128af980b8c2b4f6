/*
 * Sets gson and application on XjBaseInfoModel by direct field assignment, keeping each argument
 * as given, null included.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class XjBaseInfoModel_MembersInjector {
   public static void injectGson(XjBaseInfoModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void injectApplication(XjBaseInfoModel instance,
       Application application) {
      instance.application = application;
   }
}
