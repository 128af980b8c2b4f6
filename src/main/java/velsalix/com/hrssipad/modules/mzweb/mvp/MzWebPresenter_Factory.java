/*
 * Dagger factory that assembles a MzWebPresenter from eleven providers held in final fields. Each
 * get() builds the presenter from two constructor arguments, then pushes the remaining nine values
 * into its fields through MzWebPresenter_MembersInjector, calling get() once on every provider.
 * create() and the constructor take the providers in the same order, and that order decides which
 * provider feeds which slot.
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

public final class MzWebPresenter_Factory implements dagger.internal.Factory<MzWebPresenter> {
  /**
   * Although named viewProvider, this field is typed MzWebModel2, and its value becomes the first
   * MzWebPresenter constructor argument.
   */
  private final javax.inject.Provider<MzWebModel2> viewProvider;

  /**
   * Typed MzWebView2; its value is passed as the second constructor argument.
   */
  private final javax.inject.Provider<MzWebView2> modelProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<c_2> imageLoaderProvider;

  private final javax.inject.Provider<h_2> appManagerProvider;

  private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  /**
   * dataListProvider and mapListProvider share one type, so only the calls in get() tell them
   * apart. dataListProvider feeds injectMapList, which stores its value in pendingRecordMaps.
   */
  private final javax.inject.Provider<ArrayList<Map<String, Object>>> dataListProvider;

  /**
   * mapListProvider feeds injectDataList, which stores its value in failedRecordMaps.
   */
  private final javax.inject.Provider<ArrayList<Map<String, Object>>> mapListProvider;

  private final javax.inject.Provider<o> downloadManagerProvider;

  private final javax.inject.Provider<HashMap<String, Object>> extrasProvider;

  public MzWebPresenter_Factory(
      javax.inject.Provider<MzWebModel2> viewProvider,
      javax.inject.Provider<MzWebView2> modelProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider,
      javax.inject.Provider<ArrayList<Map<String, Object>>> dataListProvider,
      javax.inject.Provider<ArrayList<Map<String, Object>>> mapListProvider,
      javax.inject.Provider<o> downloadManagerProvider,
      javax.inject.Provider<HashMap<String, Object>> extrasProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.dataListProvider = dataListProvider;
    this.mapListProvider = mapListProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public MzWebPresenter get() {
    // Construction comes first. The nine inject calls that follow only set fields, so the
    // presenter's constructor sees none of those values.
    MzWebPresenter instance = newMzWebPresenter(viewProvider.get(), modelProvider.get());
    MzWebPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MzWebPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MzWebPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MzWebPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MzWebPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    MzWebPresenter_MembersInjector.injectMapList(instance, dataListProvider.get());
    MzWebPresenter_MembersInjector.injectDataList(instance, mapListProvider.get());
    // The o value from downloadManagerProvider ends up in the presenter's downloadManager field.
    MzWebPresenter_MembersInjector.injectRepositoryManager(instance, downloadManagerProvider.get());
    // extrasProvider supplies the HashMap kept as jsResMap.
    MzWebPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static MzWebPresenter_Factory create(
      javax.inject.Provider<MzWebModel2> viewProvider,
      javax.inject.Provider<MzWebView2> modelProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider,
      javax.inject.Provider<ArrayList<Map<String, Object>>> dataListProvider,
      javax.inject.Provider<ArrayList<Map<String, Object>>> mapListProvider,
      javax.inject.Provider<o> downloadManagerProvider,
      javax.inject.Provider<HashMap<String, Object>> extrasProvider) {
    return new MzWebPresenter_Factory(
        viewProvider,
        modelProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider,
        dataListProvider,
        mapListProvider,
        downloadManagerProvider,
        extrasProvider);
  }

  /**
   * Builds the presenter without running any of the nine field injections that get() performs.
   */
  public static MzWebPresenter newMzWebPresenter(MzWebModel2 view, MzWebView2 model) {
    return new MzWebPresenter(view, model);
  }
}
