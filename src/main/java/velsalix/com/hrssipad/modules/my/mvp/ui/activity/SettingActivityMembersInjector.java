/*
 * Static setters that assign an application, a progress dialog, an UpdateDialog and two b
 * instances to package-visible fields of a SettingActivity, each by plain assignment.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity;

import android.app.Application;

import com.jess.arms.d.b;
import com.jess.arms.widget.ProgresDialog;

import velsalix.com.hrssipad.widget.UpdateDialog;

public final class SettingActivityMembersInjector {
  public static void injectApplication(SettingActivity instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * injectDispatcher and injectCache both take a b and store it in lowNetPublicDialog and
   * cleanPublicDialog respectively. Only the caller's choice of method keeps the two apart.
   */
  public static void injectDispatcher(SettingActivity instance, b lowNetPublicDialog) {
    instance.lowNetPublicDialog = lowNetPublicDialog;
  }

  public static void injectProgressDialog(SettingActivity instance,
      ProgresDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectDialog(SettingActivity instance, UpdateDialog updateDialog) {
    instance.updateDialog = updateDialog;
  }

  public static void injectCache(SettingActivity instance, b cleanPublicDialog) {
    instance.cleanPublicDialog = cleanPublicDialog;
  }
}
