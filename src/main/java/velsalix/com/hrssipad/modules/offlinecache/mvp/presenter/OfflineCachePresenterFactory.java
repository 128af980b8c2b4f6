/*
 * Builds an OfflineCachePresenter for dagger. A BacklogModel and a RefreshView go into the
 * constructor. The error handler, Application, imageLoader, appManager and a backlog list are then
 * written into fields through OfflineCachePresenterMembersInjector. Every dependency is a Provider
 * stored at construction and read only when get runs, so create never touches the values. Building
 * the presenter is split between newInstance for the constructor and get for the fields.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.BacklogModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.RefreshView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfflineCachePresenterFactory implements dagger.internal.Factory<OfflineCachePresenter> {
  private final javax.inject.Provider<BacklogModel> modelProvider;

  private final javax.inject.Provider<RefreshView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * Supplies the ArrayList<BacklogEntity> that ends up as the presenter's mList; it is assigned by
   * reference, so the presenter holds the provider's own list object.
   */
  private final javax.inject.Provider<ArrayList<BacklogEntity>> backlogsProvider;

  public OfflineCachePresenterFactory(javax.inject.Provider<BacklogModel> modelProvider,
      javax.inject.Provider<RefreshView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider,
      javax.inject.Provider<ArrayList<BacklogEntity>> backlogsProvider) {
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
    // The instance must exist before the setters below can write to it, which also means the
    // presenter constructor cannot read those fields.
    OfflineCachePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    OfflineCachePresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    OfflineCachePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    OfflineCachePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    OfflineCachePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The backlog list is the last field set; once get returns, all five injected fields have been
    // assigned.
    OfflineCachePresenterMembersInjector.setBacklogs(instance, backlogsProvider.get());
    return instance;
  }

  public static OfflineCachePresenterFactory create(javax.inject.Provider<BacklogModel> modelProvider,
      javax.inject.Provider<RefreshView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider,
      javax.inject.Provider<ArrayList<BacklogEntity>> backlogsProvider) {
    return new OfflineCachePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, backlogsProvider);
  }

  /**
   * Only calls the constructor; a presenter made here skips the five field assignments that get
   * performs.
   */
  public static OfflineCachePresenter newInstance(BacklogModel model, RefreshView view) {
    return new OfflineCachePresenter(model, view);
  }
}
