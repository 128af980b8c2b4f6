/*
 * Creates SettingPresenter objects for Dagger from eight providers. A VersionModel and an
 * UpdateView go to the constructor, and six more values are passed afterwards to
 * SettingPresenterMembersInjector's inject methods rather than to set methods like those the other
 * presenter factories here use. Each get call reads every provider once and returns a new
 * presenter.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.di.contract.UpdateView;
import velsalix.com.hrssipad.di.contract.VersionModel;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  private final Provider<VersionModel> modelProvider;

  private final Provider<UpdateView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<h_2> appManagerProvider;

  /**
   * Provider of o values, whose value get hands to injectRepositoryManager.
   */
  private final Provider<o> downloadManagerProvider;

  /**
   * Provider of RxPermissions values, passed to injectRxPermissions on each get.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public SettingPresenterFactory(Provider<VersionModel> modelProvider,
      Provider<UpdateView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<h_2> appManagerProvider, Provider<o> downloadManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Only stores the eight providers in argument order, and nothing is fetched until get runs.
   */
  public static SettingPresenterFactory create(
      Provider<VersionModel> modelProvider, Provider<UpdateView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider,
      Provider<o> downloadManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new SettingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider, rxPermissionsProvider);
  }

  /**
   * Builds from model and view alone, so none of the six inject calls in get happens for a
   * presenter made here.
   */
  public static SettingPresenter newInstance(VersionModel model, UpdateView rootView) {
    return new SettingPresenter(model, rootView);
  }

  @Override
  public SettingPresenter get() {
    // The presenter is constructed before any inject call, so its constructor runs ahead of
    // everything the six calls below supply.
    SettingPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    SettingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The o value from downloadManagerProvider is what reaches injectRepositoryManager here.
    SettingPresenterMembersInjector.injectRepositoryManager(instance, downloadManagerProvider.get());
    SettingPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
