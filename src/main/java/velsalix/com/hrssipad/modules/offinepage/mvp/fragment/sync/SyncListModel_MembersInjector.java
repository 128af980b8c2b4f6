/*
 * Assigns gson and application directly to SyncListModel fields, storing each argument unchecked,
 * null included.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync;

import android.app.Application;

import com.google.gson.Gson;

public final class SyncListModel_MembersInjector {
   public static void injectGson(SyncListModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void injectApplication(SyncListModel instance, Application application) {
      instance.application = application;
   }
}
