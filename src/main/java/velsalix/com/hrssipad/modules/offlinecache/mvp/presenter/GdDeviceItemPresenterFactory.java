/*
 * Creates a GdDeviceItemPresenter from a CacheModel and a DialogView, each read from a Provider
 * kept since construction. get reads both providers and passes the values through newInstance,
 * which is the only caller of the presenter constructor; create just wraps the providers.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.CacheModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView;

public final class GdDeviceItemPresenterFactory implements dagger.internal.Factory<GdDeviceItemPresenter> {
  private final javax.inject.Provider<CacheModel> modelProvider;

  private final javax.inject.Provider<DialogView> viewProvider;

  public GdDeviceItemPresenterFactory(javax.inject.Provider<CacheModel> modelProvider,
      javax.inject.Provider<DialogView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GdDeviceItemPresenter get() {
    // The providers are read on every call, model first, and a new presenter is built each time.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static GdDeviceItemPresenterFactory create(javax.inject.Provider<CacheModel> modelProvider,
      javax.inject.Provider<DialogView> viewProvider) {
    return new GdDeviceItemPresenterFactory(modelProvider, viewProvider);
  }

  public static GdDeviceItemPresenter newInstance(CacheModel model, DialogView view) {
    return new GdDeviceItemPresenter(model, view);
  }
}
