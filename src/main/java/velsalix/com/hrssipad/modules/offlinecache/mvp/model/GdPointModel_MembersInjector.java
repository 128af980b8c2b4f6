/*
 * Stores gson and application directly in GdPointModel's same-named fields, with no checks on the
 * arguments.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class GdPointModel_MembersInjector {
   public static void injectGson(GdPointModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void injectApplication(GdPointModel instance, Application application) {
      instance.application = application;
   }
}
