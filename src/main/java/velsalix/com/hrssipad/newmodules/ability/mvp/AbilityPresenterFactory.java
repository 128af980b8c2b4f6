/*
 * Creates AbilityPresenter objects as a Dagger factory and holds eight providers. get resolves the
 * model and view providers for the constructor. It then resolves the other six providers one after
 * another and writes each value into the new presenter through AbilityPresenterInjector. Every get
 * call queries each provider again and returns a fresh presenter. create does the same as the
 * constructor, and newInstance yields a presenter whose six injected fields are still unset.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbilityPresenterFactory implements dagger.internal.Factory<AbilityPresenter> {
  private final javax.inject.Provider<? extends IAbilityModel> modelProvider;

  private final javax.inject.Provider<? extends IAbilityView> viewProvider;

  private final javax.inject.Provider<? extends RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<? extends Application> applicationProvider;

  private final javax.inject.Provider<? extends com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<? extends h_2> appManagerProvider;

  private final javax.inject.Provider<? extends o> downloadManagerProvider;

  private final javax.inject.Provider<? extends RxPermissions> rxPermissionsProvider;

  public AbilityPresenterFactory(javax.inject.Provider<? extends IAbilityModel> modelProvider,
      javax.inject.Provider<? extends IAbilityView> viewProvider, javax.inject.Provider<? extends RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<? extends Application> applicationProvider, javax.inject.Provider<? extends com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<? extends h_2> appManagerProvider, javax.inject.Provider<? extends o> downloadManagerProvider,
      javax.inject.Provider<? extends RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static AbilityPresenterFactory create(javax.inject.Provider<? extends IAbilityModel> modelProvider,
      javax.inject.Provider<? extends IAbilityView> viewProvider, javax.inject.Provider<? extends RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<? extends Application> applicationProvider, javax.inject.Provider<? extends com.jess.arms.b.f.c_2> imageLoaderProvider,
      javax.inject.Provider<? extends h_2> appManagerProvider, javax.inject.Provider<? extends o> downloadManagerProvider,
      javax.inject.Provider<? extends RxPermissions> rxPermissionsProvider) {
    return new AbilityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider, rxPermissionsProvider);
  }

  /**
   * Only model and view are set here; any caller that uses this directly has to fill the other six
   * fields itself through AbilityPresenterInjector.
   */
  public static AbilityPresenter newInstance(IAbilityModel model, IAbilityView view) {
    return new AbilityPresenter(model, view);
  }

  @Override
  public AbilityPresenter get() {
    // Model and view go through the constructor, and everything else is field-injected afterwards.
    // The presenter's constructor therefore runs while the error handler, application and the
    // other injected fields are still unset.
    AbilityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    AbilityPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AbilityPresenterInjector.injectApplication(instance, applicationProvider.get());
    AbilityPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AbilityPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The value from downloadManagerProvider goes to injectCache, which stores it in the
    // presenter's fileManager field.
    AbilityPresenterInjector.injectCache(instance, downloadManagerProvider.get());
    AbilityPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
