/*
 * Creates a GdOrderTrackPresenter from a SyncModel and an OfflineView, each read from a Provider
 * stored by the constructor. create only wraps the providers. get reads them and hands the results
 * to newInstance, the single place the presenter constructor runs.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.SyncModel;

public final class GdOrderTrackPresenterFactory implements dagger.internal.Factory<GdOrderTrackPresenter> {
  private final javax.inject.Provider<SyncModel> modelProvider;

  private final javax.inject.Provider<OfflineView> viewProvider;

  public GdOrderTrackPresenterFactory(javax.inject.Provider<SyncModel> modelProvider,
      javax.inject.Provider<OfflineView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public GdOrderTrackPresenter get() {
    // Every call reads both providers again, model before view, and returns a newly constructed
    // presenter.
    return newInstance(modelProvider.get(), viewProvider.get());
  }

  public static GdOrderTrackPresenterFactory create(javax.inject.Provider<SyncModel> modelProvider,
      javax.inject.Provider<OfflineView> viewProvider) {
    return new GdOrderTrackPresenterFactory(modelProvider, viewProvider);
  }

  public static GdOrderTrackPresenter newInstance(SyncModel model, OfflineView view) {
    return new GdOrderTrackPresenter(model, view);
  }
}
