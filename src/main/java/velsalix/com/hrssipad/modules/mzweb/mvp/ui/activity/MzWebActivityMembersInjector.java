/*
 * Static setters that assign an Application, an AppConfig, a ProgresDialog and an RfidReader to
 * package-visible fields of MzWebActivity.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp.ui.activity;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

import velsalix.com.hrssipad.config.AppConfig;
import velsalix.com.hrssipad.rfid.RfidReader;

public final class MzWebActivityMembersInjector {
  public static void injectApplication(MzWebActivity instance, Application application) {
    instance.mApplication = application;
  }

  /**
   * The AppConfig is stored in appHelper, and below the dialog goes into mProgresDialog, so these
   * field names differ from the method names.
   */
  public static void injectConfig(MzWebActivity instance, AppConfig appHelper) {
    instance.appHelper = appHelper;
  }

  public static void injectProgressDialog(MzWebActivity instance,
      ProgresDialog progresDialog) {
    instance.mProgresDialog = progresDialog;
  }

  public static void injectRfidManager(MzWebActivity instance, RfidReader rfidManager) {
    instance.rfidManager = rfidManager;
  }
}
