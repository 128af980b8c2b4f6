/*
 * Writes gson and application straight into the model's fields, which must be accessible from this
 * package. Each value is stored without checks, null included.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed;

import android.app.Application;

import com.google.gson.Gson;

public final class CompletedListModel_MembersInjector {
   public static void injectGson(CompletedListModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void injectApplication(CompletedListModel instance, Application application) {
      instance.application = application;
   }
}
