/*
 * Static setters that store MzWebPresenter's injected dependencies in its package-visible fields,
 * each by a single assignment with no null check. MzWebPresenter_Factory calls every one of them
 * once per new presenter, right after construction.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MzWebPresenter_MembersInjector {
  public static void injectErrorHandler(MzWebPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * injectDataList writes failedRecordMaps, while injectMapList below writes pendingRecordMaps;
   * both take the same list type.
   */
  public static void injectDataList(MzWebPresenter instance,
      ArrayList<Map<String, Object>> failedRecordMaps) {
    instance.failedRecordMaps = failedRecordMaps;
  }

  public static void injectApplication(MzWebPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MzWebPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MzWebPresenter instance, h_2 appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(MzWebPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectMapList(MzWebPresenter instance,
      ArrayList<Map<String, Object>> pendingRecordMaps) {
    instance.pendingRecordMaps = pendingRecordMaps;
  }

  /**
   * The o argument is stored in the downloadManager field.
   */
  public static void injectRepositoryManager(MzWebPresenter instance,
      o downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * The map is stored as jsResMap without copying, so later changes made through either reference
   * are shared.
   */
  public static void injectExtras(MzWebPresenter instance,
      HashMap<String, Object> jsResMap) {
    instance.jsResMap = jsResMap;
  }
}
