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

/**
 * Builds an MzWebPresenter from eleven providers. Each call to get() makes a new presenter and
 * calls every provider once.
 */
public final class MzWebPresenter_Factory implements g.b.b<MzWebPresenter> {
  private final h.a.a<MzWebModel2> viewProvider;

  private final h.a.a<MzWebView2> modelProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  private final h.a.a<c_2> imageLoaderProvider;

  private final h.a.a<h_2> appManagerProvider;

  private final h.a.a<RxPermissions> rxPermissionsProvider;

  private final h.a.a<ArrayList<Map<String, Object>>> dataListProvider;

  private final h.a.a<ArrayList<Map<String, Object>>> mapListProvider;

  private final h.a.a<o> repositoryManagerProvider;

  private final h.a.a<HashMap<String, Object>> extrasProvider;

  /**
   * Order matters here. dataListProvider and mapListProvider have the same type, so swapping them
   * compiles without error.
   */
  public MzWebPresenter_Factory(
      h.a.a<MzWebModel2> viewProvider,
      h.a.a<MzWebView2> modelProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider,
      h.a.a<RxPermissions> rxPermissionsProvider,
      h.a.a<ArrayList<Map<String, Object>>> dataListProvider,
      h.a.a<ArrayList<Map<String, Object>>> mapListProvider,
      h.a.a<o> repositoryManagerProvider,
      h.a.a<HashMap<String, Object>> extrasProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.dataListProvider = dataListProvider;
    this.mapListProvider = mapListProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public MzWebPresenter get() {
    // viewProvider supplies the first constructor argument (an MzWebModel2) and modelProvider the
    // second (an MzWebView2). The constructor runs before any field below is set, so it cannot
    // read them.
    MzWebPresenter instance = newMzWebPresenter(viewProvider.get(), modelProvider.get());
    MzWebPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MzWebPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    MzWebPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MzWebPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    MzWebPresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // dataListProvider feeds injectMapList, which sets pendingRecordMaps.
    MzWebPresenter_MembersInjector.injectMapList(instance, dataListProvider.get());
    // mapListProvider feeds injectDataList, which sets failedRecordMaps.
    MzWebPresenter_MembersInjector.injectDataList(instance, mapListProvider.get());
    // The o value ends up in the presenter's downloadManager field.
    MzWebPresenter_MembersInjector.injectRepositoryManager(instance, repositoryManagerProvider.get());
    // The map ends up in jsResMap.
    MzWebPresenter_MembersInjector.injectExtras(instance, extrasProvider.get());
    return instance;
  }

  public static MzWebPresenter_Factory create(
      h.a.a<MzWebModel2> viewProvider,
      h.a.a<MzWebView2> modelProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider,
      h.a.a<RxPermissions> rxPermissionsProvider,
      h.a.a<ArrayList<Map<String, Object>>> dataListProvider,
      h.a.a<ArrayList<Map<String, Object>>> mapListProvider,
      h.a.a<o> repositoryManagerProvider,
      h.a.a<HashMap<String, Object>> extrasProvider) {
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
        repositoryManagerProvider,
        extrasProvider);
  }

  /**
   * Takes the two constructor arguments in the same order as the providers above.
   */
  public static MzWebPresenter newMzWebPresenter(MzWebModel2 view, MzWebView2 model) {
    return new MzWebPresenter(view, model);
  }
}
