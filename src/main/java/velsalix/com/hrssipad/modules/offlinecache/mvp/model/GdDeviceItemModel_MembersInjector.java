/*
 * Assigns the given application to GdDeviceItemModel's application field without any check.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

public final class GdDeviceItemModel_MembersInjector {
   public static void injectApplication(GdDeviceItemModel instance, Application application) {
      instance.application = application;
   }
}
