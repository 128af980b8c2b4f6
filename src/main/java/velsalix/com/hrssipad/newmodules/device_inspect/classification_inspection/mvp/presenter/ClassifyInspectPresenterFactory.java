/*
 * Creates ClassifyInspectPresenter objects as a Dagger factory from three providers. get passes
 * the model and view contracts to the constructor, then sets the error handler through
 * ClassifyInspectPresenterInjector. Each call resolves the providers again and returns a new
 * presenter. create does the same as the constructor.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.presenter;

import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectModelContract;
import velsalix.com.hrssipad.classifyinspection.di.contract.ClassifyInspectViewContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClassifyInspectPresenterFactory implements dagger.internal.Factory<ClassifyInspectPresenter> {
  private final javax.inject.Provider<ClassifyInspectModelContract> modelProvider;

  private final javax.inject.Provider<ClassifyInspectViewContract> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  public ClassifyInspectPresenterFactory(javax.inject.Provider<ClassifyInspectModelContract> modelProvider,
      javax.inject.Provider<ClassifyInspectViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ClassifyInspectPresenterFactory create(
      javax.inject.Provider<ClassifyInspectModelContract> modelProvider,
      javax.inject.Provider<ClassifyInspectViewContract> viewProvider,
      javax.inject.Provider<RxErrorHandler> errorHandlerProvider) {
    return new ClassifyInspectPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ClassifyInspectPresenter newInstance(ClassifyInspectModelContract model,
      ClassifyInspectViewContract view) {
    // The presenter returned here has no error handler yet; only get adds one.
    return new ClassifyInspectPresenter(model, view);
  }

  @Override
  public ClassifyInspectPresenter get() {
    // The error handler is set after construction, so the constructor runs while the presenter's
    // errorHandler field is still unset.
    ClassifyInspectPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ClassifyInspectPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
