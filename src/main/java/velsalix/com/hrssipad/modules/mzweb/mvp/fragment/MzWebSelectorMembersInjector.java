/*
 * Static setters that assign nine dependencies to package-visible fields of MzWebFragment. These
 * include image-selection camera and list configs, an AppConfig, an RfidReader and a parameters
 * map. Each is a plain assignment, so a later call replaces the earlier value and nothing checks
 * for null.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp.fragment;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.HashMap;

import velsalix.com.hrssipad.config.AppConfig;
import velsalix.com.hrssipad.rfid.RfidReader;

public final class MzWebSelectorMembersInjector {
  public static void injectApplication(MzWebFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectConfig(MzWebFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectCameraConfig(MzWebFragment instance, ISCameraConfig cameraConfig) {
    instance.cameraConfig = cameraConfig;
  }

  public static void injectListConfig(MzWebFragment instance, ISListConfig listConfig) {
    instance.listConfig = listConfig;
  }

  public static void injectProgressDialog(MzWebFragment instance,
      ProgresDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectDispatcher(MzWebFragment instance, f.d.a.b dispatcher) {
    instance.dispatcher = dispatcher;
  }

  /**
   * The HashMap passed as extras is kept as paramsMap, the same object the caller holds, not a
   * copy.
   */
  public static void injectExtras(MzWebFragment instance, HashMap<String, Object> extras) {
    instance.paramsMap = extras;
  }

  public static void injectRxPermissions(MzWebFragment instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectRfidManager(MzWebFragment instance, RfidReader rfidManager) {
    instance.rfidManager = rfidManager;
  }
}
