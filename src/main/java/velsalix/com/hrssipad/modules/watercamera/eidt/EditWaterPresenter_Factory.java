/*
 * Builds EditWaterPresenter instances for dagger. get() first asks modelProvider and viewProvider
 * for the constructor arguments. It then fetches the RxErrorHandler, Application, c_2 and h_2
 * values and assigns them through EditWaterPresenter_MembersInjector in that order. The six
 * providers are stored once at construction and queried again on every get(), and every call
 * constructs a new presenter.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditWaterPresenter_Factory implements dagger.internal.Factory<EditWaterPresenter> {
  private final javax.inject.Provider<EditWaterModelContract> modelProvider;

  private final javax.inject.Provider<WaterCameraEditView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<c_2> imageLoaderProvider;

  private final javax.inject.Provider<h_2> appManagerProvider;

  public EditWaterPresenter_Factory(
      javax.inject.Provider<EditWaterModelContract> modelProvider,
      javax.inject.Provider<WaterCameraEditView> viewProvider,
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
  public EditWaterPresenter get() {
    // Only the model and view reach the constructor, so this factory has not yet set
    // mErrorHandler, application, imageLoader or appManager while the constructor runs.
    EditWaterPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    EditWaterPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    EditWaterPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    EditWaterPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditWaterPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers; nothing is resolved until get() is
   * called.
   */
  public static EditWaterPresenter_Factory create(
      javax.inject.Provider<EditWaterModelContract> modelProvider,
      javax.inject.Provider<WaterCameraEditView> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<c_2> imageLoaderProvider,
      javax.inject.Provider<h_2> appManagerProvider) {
    return new EditWaterPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from ready model and view objects without touching any provider, so the
   * four injected fields stay unset by this path.
   */
  public static EditWaterPresenter newInstance(EditWaterModelContract model,
      WaterCameraEditView rootView) {
    return new EditWaterPresenter(model, rootView);
  }
}
