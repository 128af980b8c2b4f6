/*
 * Builds SyncListPresenter objects from six providers. The model and view contracts go to the
 * constructor, then SyncListPresenter_MembersInjector sets the error handler, application,
 * imageLoader and appManager. The providers are stored by create() or the constructor and queried
 * only inside get(), once each per call, so every call yields a new presenter.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SyncListPresenter_Factory implements dagger.internal.Factory<SyncListPresenter> {
   /**
    * Feeds the first constructor argument; the concrete class of the value depends on what is
    * bound to SyncListModelContract.
    */
   private final javax.inject.Provider<SyncListModelContract> modelContractProvider;

   private final javax.inject.Provider<SyncListViewContract> viewContractProvider;

   private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

   private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

   public SyncListPresenter_Factory(javax.inject.Provider<SyncListModelContract> modelContractProvider, javax.inject.Provider<SyncListViewContract> viewContractProvider, javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
      this.modelContractProvider = modelContractProvider;
      this.viewContractProvider = viewContractProvider;
      this.rxErrorHandlerProvider = rxErrorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.imageLoaderProvider = imageLoaderProvider;
      this.appManagerProvider = appManagerProvider;
   }

   @Override
   public SyncListPresenter get() {
      // The constructor arguments are fetched model first, then view. An exception from either
      // provider ends get() before any field is set.
      SyncListPresenter instance = new SyncListPresenter(modelContractProvider.get(), viewContractProvider.get());
      // The injector stores these two values under mErrorHandler and mApplication, not under the
      // parameter names.
      SyncListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
      SyncListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
      // imageLoaderProvider supplies the imageLoader field and appManagerProvider supplies
      // appManager, as the c_2 and h_2 types show.
      SyncListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      SyncListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
      // The returned presenter has all four fields set, each to whatever its provider gave, null
      // included.
      return instance;
   }

   public static SyncListPresenter_Factory create(javax.inject.Provider<SyncListModelContract> modelContractProvider, javax.inject.Provider<SyncListViewContract> viewContractProvider, javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
      return new SyncListPresenter_Factory(modelContractProvider, viewContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Only constructs the presenter. The four injected fields stay unset unless the caller runs the
    * SyncListPresenter_MembersInjector methods itself.
    */
   public static SyncListPresenter newSyncListPresenter(SyncListModelContract modelContract, SyncListViewContract viewContract) {
      return new SyncListPresenter(modelContract, viewContract);
   }
}
