/*
 * Eight static setters that fill fields of an already built MainActivity, one dependency per
 * method, with no null check. They are independent writes, so call order does not change the
 * result, but the activity sees null in any field whose setter has not run yet.
 */
package velsalix.com.hrssipad.modules.main.mvp;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

import velsalix.com.hrssipad.widget.UpdateDialog;
import velsalix.com.hrssipad.widget.UpdateDialog2;

public final class MainActivityMembersInjector {

  public static void injectApplication(MainActivity instance,
      Application application) {
    instance.mApplication = application;
  }

  /**
   * Three setters take a com.jess.arms.d.b. This one sets lowNetDialog, injectSecondDependency
   * sets permissionDialog and injectThirdDependency sets failNetDialog, so the type system cannot
   * catch a mixed-up call.
   */
  public static void injectDependency(MainActivity instance,
      com.jess.arms.d.b lowNetDialog) {
    instance.lowNetDialog = lowNetDialog;
  }

  public static void injectSecondDependency(MainActivity instance,
      com.jess.arms.d.b permissionDialog) {
    instance.permissionDialog = permissionDialog;
  }

  public static void injectProgresDialog(MainActivity instance,
      ProgresDialog progresDialog) {
    instance.progresDialog = progresDialog;
  }

  public static void injectEmbeddedWidget(MainActivity instance,
      UpdateDialog updateDialog) {
    instance.updateDialog = updateDialog;
  }

  public static void injectScrollWidget(MainActivity instance,
      UpdateDialog2 h5UpdateDialog) {
    instance.h5UpdateDialog = h5UpdateDialog;
  }

  /**
   * This is the only setter here taking a com.jess.arms.d.a.
   */
  public static void injectAuxDependency(MainActivity instance,
      com.jess.arms.d.a installApkDialog) {
    instance.installApkDialog = installApkDialog;
  }

  public static void injectThirdDependency(MainActivity instance,
      com.jess.arms.d.b failNetDialog) {
    instance.failNetDialog = failNetDialog;
  }
}
