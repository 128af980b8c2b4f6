/*
 * Static setters that copy dependencies straight into fields of an already constructed
 * LoginActivity, one field per method. No method checks for null, and a second call overwrites the
 * earlier value.
 */
package velsalix.com.hrssipad.modules.login.mvp.ui.activity;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

import velsalix.com.hrssipad.widget.UpdateDialog;

public final class LoginActivityMembersInjector {

  public static void injectProgresDialog(LoginActivity instance,
      ProgresDialog progressDialog) {
    instance.mProgressDialog = progressDialog;
  }

  /**
   * This method and injectSecondDependency both take a com.jess.arms.d.b. A swapped call still
   * compiles, but it fills mFailNetDialog and mChangePwdDialog the wrong way round.
   */
  public static void injectDependency(LoginActivity instance,
      com.jess.arms.d.b failNetDialog) {
    instance.mFailNetDialog = failNetDialog;
  }

  public static void injectApplication(LoginActivity instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectSecondDependency(LoginActivity instance,
      com.jess.arms.d.b changePwdDialog) {
    instance.mChangePwdDialog = changePwdDialog;
  }

  public static void injectEmbeddedWidget(LoginActivity instance,
      UpdateDialog updateDialog) {
    instance.mUpdateDialog = updateDialog;
  }

  public static void injectAuxDependency(LoginActivity instance,
      com.jess.arms.d.a installApkDialog) {
    instance.mInstallApkDialog = installApkDialog;
  }
}
