/*
 * Builds WaterCameraPresenter instances for dagger. get() first asks modelProvider and
 * viewProvider for the constructor arguments. It then fetches the RxErrorHandler, Application, c_2
 * and h_2 values and assigns them through WaterCameraPresenter_MembersInjector in that order. The
 * six providers are stored once at construction and queried again on every get(), and every call
 * constructs a new presenter.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WaterCameraPresenter_Factory implements dagger.internal.Factory<WaterCameraPresenter> {
  private final javax.inject.Provider<WaterCameraDataSource> modelProvider;

  private final javax.inject.Provider<WaterCameraView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<c_2> imageLoaderProvider;

  private final javax.inject.Provider<h_2> appManagerProvider;

  public WaterCameraPresenter_Factory(
      javax.inject.Provider<WaterCameraDataSource> modelProvider,
      javax.inject.Provider<WaterCameraView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WaterCameraPresenter get() {
    // Only the WaterCameraDataSource and view reach the constructor, so this factory has not yet
    // set mErrorHandler, mApplication, imageLoader or appManager while the constructor runs.
    WaterCameraPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WaterCameraPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WaterCameraPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WaterCameraPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WaterCameraPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers; nothing is resolved until get() is
   * called.
   */
  public static WaterCameraPresenter_Factory create(
      javax.inject.Provider<WaterCameraDataSource> modelProvider,
      javax.inject.Provider<WaterCameraView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider) {
    return new WaterCameraPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from ready model and view objects without touching any provider, so the
   * four injected fields stay unset by this path.
   */
  public static WaterCameraPresenter newInstance(WaterCameraDataSource model,
      WaterCameraView rootView) {
    return new WaterCameraPresenter(model, rootView);
  }
}
