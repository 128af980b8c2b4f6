/*
 * Creates ScanYfCodePresenter objects for the Dagger graph. get() hands a FileUploadModelView and
 * a FileUploadMessageView to the constructor in that order, then sets errorHandler and application
 * via ScanYfCodePresenterMembersInjector. Nothing is cached, so every call yields a separate
 * presenter and asks all four providers again.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadModelView;
import velsalix.com.hrssipad.modules.yf_transport.contract.FileUploadMessageView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanYfCodePresenterFactory implements Factory<ScanYfCodePresenter> {
  /**
   * Supplies the first constructor argument, a FileUploadModelView, while viewProvider gives the
   * second, a FileUploadMessageView.
   */
  private final Provider<FileUploadModelView> modelProvider;

  private final Provider<FileUploadMessageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public ScanYfCodePresenterFactory(
      Provider<FileUploadModelView> modelProvider,
      Provider<FileUploadMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ScanYfCodePresenterFactory create(
      Provider<FileUploadModelView> modelProvider,
      Provider<FileUploadMessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new ScanYfCodePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Calls the constructor alone with FileUploadModelView first and FileUploadMessageView second,
   * leaving errorHandler and application unassigned here.
   */
  public static ScanYfCodePresenter newInstance(
      FileUploadModelView model, FileUploadMessageView view) {
    return new ScanYfCodePresenter(model, view);
  }

  @Override
  public ScanYfCodePresenter get() {
    ScanYfCodePresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so constructor code cannot rely on these two values.
    ScanYfCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ScanYfCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
