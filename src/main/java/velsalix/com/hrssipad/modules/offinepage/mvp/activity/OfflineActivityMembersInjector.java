/*
 * Single static setter that assigns the Application to OfflineActivity's package-visible
 * application field.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity;

import android.app.Application;

public final class OfflineActivityMembersInjector {
  public static void injectApplication(OfflineActivity instance, Application application) {
    instance.application = application;
  }
}
