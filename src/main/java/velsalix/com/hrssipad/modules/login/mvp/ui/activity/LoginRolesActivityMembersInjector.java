/*
 * Two static setters, each writing one dependency into an existing LoginRolesActivity. Each writes
 * a different field, so the order of the two calls does not matter.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity;

import android.app.Application;

import velsalix.com.hrssipad.widget.UpdateDialog;

public final class LoginRolesActivityMembersInjector {

  public static void injectEmbeddedWidget(LoginRolesActivity instance,
      UpdateDialog updateDialog) {
    instance.mUpdateDialog = updateDialog;
  }

  public static void injectApplication(LoginRolesActivity instance,
      Application application) {
    instance.mApplication = application;
  }
}
