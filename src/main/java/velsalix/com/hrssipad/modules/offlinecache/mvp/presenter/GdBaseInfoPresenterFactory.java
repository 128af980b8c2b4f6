/*
 * Creates a GdBaseInfoPresenter from a WorkOrderCacheModel and a BacklogView, both taken from
 * Providers that are stored at construction. create and the public constructor only keep the two
 * providers. get reads them and passes the values to newInstance, the one place the presenter
 * constructor is called.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.WorkOrderCacheModel;

public final class GdBaseInfoPresenterFactory implements dagger.internal.Factory<GdBaseInfoPresenter> {
  private final javax.inject.Provider<WorkOrderCacheModel> modelProvider;

  private final javax.inject.Provider<BacklogView> viewProvider;

  public GdBaseInfoPresenterFactory(javax.inject.Provider<WorkOrderCacheModel> modelProvider, javax.inject.Provider<BacklogView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GdBaseInfoPresenter get() {
    // Each call asks both providers again and builds a new presenter, so two calls never return
    // the same object.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static GdBaseInfoPresenterFactory create(javax.inject.Provider<WorkOrderCacheModel> modelProvider, javax.inject.Provider<BacklogView> viewProvider) {
    return new GdBaseInfoPresenterFactory(modelProvider, viewProvider);
  }

  public static GdBaseInfoPresenter newInstance(WorkOrderCacheModel model, BacklogView view) {
    return new GdBaseInfoPresenter(model, view);
  }
}
