/*
 * Produces MotionTypeByTransportPresenter objects for the Dagger graph. get() constructs the
 * presenter from an OfflineCacheView and an OfflineCacheModel2, in that order, and then writes
 * errorHandler and application through MotionTypeByTransportPresenterMembersInjector. No instance
 * is kept, so each call gives a new presenter built from fresh provider lookups.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.presenter;

import android.app.Application;

import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheModel2;
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MotionTypeByTransportPresenterFactory implements Factory<MotionTypeByTransportPresenter> {
  /**
   * Provides the first constructor argument, an OfflineCacheView; viewProvider supplies the
   * second, an OfflineCacheModel2.
   */
  private final Provider<OfflineCacheView> modelProvider;

  private final Provider<OfflineCacheModel2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  public MotionTypeByTransportPresenterFactory(
      Provider<OfflineCacheView> modelProvider,
      Provider<OfflineCacheModel2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MotionTypeByTransportPresenterFactory create(
      Provider<OfflineCacheView> modelProvider,
      Provider<OfflineCacheModel2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider) {
    return new MotionTypeByTransportPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider);
  }

  /**
   * Only invokes the constructor, passing OfflineCacheView first and OfflineCacheModel2 second, so
   * errorHandler and application stay unassigned by this path.
   */
  public static MotionTypeByTransportPresenter newInstance(
      OfflineCacheView model, OfflineCacheModel2 view) {
    return new MotionTypeByTransportPresenter(model, view);
  }

  @Override
  public MotionTypeByTransportPresenter get() {
    MotionTypeByTransportPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The presenter must be constructed before its fields can be set, so neither value is
    // available inside the constructor.
    MotionTypeByTransportPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MotionTypeByTransportPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
