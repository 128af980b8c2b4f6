package velsalix.com.hrssipad.modules.watercamera.eidt;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() builds a new EditWaterPresenter and asks every supplier once per call.
 */
public final class EditWaterPresenter_Factory implements g.b.b<EditWaterPresenter> {
  private final h.a.a<EditWaterModelContract> viewProvider;

  private final h.a.a<WaterCameraEditView> modelProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  private final h.a.a<c_2> imageLoaderProvider;

  private final h.a.a<h_2> appManagerProvider;

  public EditWaterPresenter_Factory(
      h.a.a<EditWaterModelContract> viewProvider,
      h.a.a<WaterCameraEditView> modelProvider,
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
  public EditWaterPresenter get() {
    // The constructor takes the EditWaterModelContract value first and the WaterCameraEditView
    // value second, in line with the supplier types.
    EditWaterPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    // The four remaining fields are set only after construction, so the constructor must not rely
    // on them.
    EditWaterPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    EditWaterPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    EditWaterPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    EditWaterPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static EditWaterPresenter_Factory create(
      h.a.a<EditWaterModelContract> viewProvider,
      h.a.a<WaterCameraEditView> modelProvider,
      h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<c_2> imageLoaderProvider,
      h.a.a<h_2> appManagerProvider) {
    return new EditWaterPresenter_Factory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static EditWaterPresenter newInstance(EditWaterModelContract view,
      WaterCameraEditView model) {
    return new EditWaterPresenter(view, model);
  }
}
