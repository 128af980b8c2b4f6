package velsalix.com.hrssipad.modules.watercamera.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new WaterCameraPresenter and asks every supplier once per call.
 */
public final class WaterCameraPresenter_Factory implements g.b.b<WaterCameraPresenter> {
  private final h.a.a<WaterCameraDataSource> viewProvider;

  private final h.a.a<WaterCameraView> modelProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  private final h.a.a<c_2> imageLoaderProvider;

  private final h.a.a<h_2> appManagerProvider;

  public WaterCameraPresenter_Factory(
      h.a.a<WaterCameraDataSource> viewProvider,
      h.a.a<WaterCameraView> modelProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WaterCameraPresenter get() {
    // The constructor takes the WaterCameraDataSource value first and the WaterCameraView value
    // second, in line with the supplier types.
    WaterCameraPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // The four remaining fields are set only after construction, so the constructor must not rely
    // on them.
    WaterCameraPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WaterCameraPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    WaterCameraPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WaterCameraPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WaterCameraPresenter_Factory create(
      h.a.a<WaterCameraDataSource> viewProvider,
      h.a.a<WaterCameraView> modelProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider) {
    return new WaterCameraPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static WaterCameraPresenter newInstance(WaterCameraDataSource view,
      WaterCameraView model) {
    return new WaterCameraPresenter(view, model);
  }
}
