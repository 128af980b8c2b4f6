/*
 * Assigns the given Application to an AbilityActivity's mApplication field, replacing whatever it
 * held.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp;

import android.app.Application;

public final class AbilityActivityInjector {
  public static void injectApplication(AbilityActivity instance, Application application) {
    instance.mApplication = application;
  }
}
