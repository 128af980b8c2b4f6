/*
 * Dagger factory that produces an OfflinePresenter from eight providers stored at construction.
 * get() builds the presenter from the model and view providers. It then assigns the other six
 * values to its fields through OfflinePresenter_MembersInjector, calling get() once on each
 * provider per presenter. create() forwards the providers to the constructor unchanged.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfflinePresenter_Factory implements dagger.internal.Factory<OfflinePresenter> {
  /**
   * The model provider comes first, matching the argument order of the OfflinePresenter
   * constructor called in newOfflinePresenter.
   */
  private final javax.inject.Provider<OfflineModelContract> modelProvider;

  private final javax.inject.Provider<OfflineView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<c_2> imageLoaderProvider;

  private final javax.inject.Provider<h_2> appManagerProvider;

  private final javax.inject.Provider<o> downloadManagerProvider;

  private final javax.inject.Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Parameter order must match create() and the field assignments. modelProvider carries
   * OfflineModelContract and viewProvider carries OfflineView.
   */
  public OfflinePresenter_Factory(
      javax.inject.Provider<OfflineModelContract> modelProvider,
      javax.inject.Provider<OfflineView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider,
      javax.inject.Provider<o> downloadManagerProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public OfflinePresenter get() {
    // The presenter is built before any field is injected, so its constructor cannot use the six
    // values set below.
    OfflinePresenter instance = newOfflinePresenter(modelProvider.get(), viewProvider.get());
    OfflinePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OfflinePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OfflinePresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OfflinePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The o value from downloadManagerProvider is stored in the presenter's cacheManager field.
    OfflinePresenter_MembersInjector.injectRepositoryManager(instance, downloadManagerProvider.get());
    OfflinePresenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static OfflinePresenter_Factory create(
      javax.inject.Provider<OfflineModelContract> modelProvider,
      javax.inject.Provider<OfflineView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider,
      javax.inject.Provider<o> downloadManagerProvider,
      javax.inject.Provider<RxPermissions> rxPermissionsProvider) {
    return new OfflinePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        downloadManagerProvider,
        rxPermissionsProvider);
  }

  /**
   * Only constructs the presenter; the six injected fields are set by get(), not here.
   */
  public static OfflinePresenter newOfflinePresenter(OfflineModelContract model,
      OfflineView rootView) {
    return new OfflinePresenter(model, rootView);
  }
}
