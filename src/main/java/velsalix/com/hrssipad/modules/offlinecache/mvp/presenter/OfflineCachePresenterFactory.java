package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an OfflineCachePresenter in two stages. The constructor gets the BacklogModel and
 * RefreshView, and five more values are assigned to fields after it returns.
 */
public final class OfflineCachePresenterFactory implements g.b.b<OfflineCachePresenter> {
  private final h.a.a<BacklogModel> modelProvider;

  private final h.a.a<RefreshView> viewProvider;

  private final h.a.a<RxErrorHandler> errorHandlerProvider;

  private final h.a.a<Application> applicationProvider;

  private final h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final h.a.a<com.jess.arms.c.h_2> appManagerProvider;

  private final h.a.a<ArrayList<BacklogEntity>> backlogsProvider;

  public OfflineCachePresenterFactory(h.a.a<BacklogModel> modelProvider,
      h.a.a<RefreshView> viewProvider, h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider, h.a.a<com.jess.arms.c.h_2> appManagerProvider,
      h.a.a<ArrayList<BacklogEntity>> backlogsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.backlogsProvider = backlogsProvider;
  }

  @Override
  public OfflineCachePresenter get() {
    // The constructor completes before any setter below runs. It cannot rely on errorHandler,
    // application, imageLoader, appManager or backlogList having been set by this factory.
    OfflineCachePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    OfflineCachePresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    OfflineCachePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    OfflineCachePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    OfflineCachePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The backlog list comes from its own source on every get(). Each presenter holds whatever
    // list that source returns for it.
    OfflineCachePresenterMembersInjector.setBacklogs(instance, backlogsProvider.get());
    return instance;
  }

  public static OfflineCachePresenterFactory create(h.a.a<BacklogModel> modelProvider,
      h.a.a<RefreshView> viewProvider, h.a.a<RxErrorHandler> errorHandlerProvider,
      h.a.a<Application> applicationProvider,
      h.a.a<com.jess.arms.b.f.c_2> imageLoaderProvider, h.a.a<com.jess.arms.c.h_2> appManagerProvider,
      h.a.a<ArrayList<BacklogEntity>> backlogsProvider) {
    return new OfflineCachePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, backlogsProvider);
  }

  /**
   * Sets only model and view. A caller using this directly must assign the remaining five fields
   * itself.
   */
  public static OfflineCachePresenter newInstance(BacklogModel model, RefreshView view) {
    return new OfflineCachePresenter(model, view);
  }
}
