/*
 * Assembles a CompletedListPresenter from six providers. The model and view contracts go to the
 * constructor, and the error handler, application, imageLoader and appManager values are then set
 * through CompletedListPresenter_MembersInjector. create() only stores the providers, and nothing
 * is requested from them until get() is called. Each get() call builds a fresh presenter.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompletedListPresenter_Factory implements dagger.internal.Factory<CompletedListPresenter> {
   private final javax.inject.Provider<CompletedListModelContract> modelContractProvider;

   private final javax.inject.Provider<CompletedListViewContract> viewContractProvider;

   private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

   private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

   public CompletedListPresenter_Factory(javax.inject.Provider<CompletedListModelContract> modelContractProvider, javax.inject.Provider<CompletedListViewContract> viewContractProvider, javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
      this.modelContractProvider = modelContractProvider;
      this.viewContractProvider = viewContractProvider;
      this.rxErrorHandlerProvider = rxErrorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.imageLoaderProvider = imageLoaderProvider;
      this.appManagerProvider = appManagerProvider;
   }

   @Override
   public CompletedListPresenter get() {
      // The model contract is requested before the view contract, and both are requested before
      // any field value. A provider that throws here stops construction before any injection.
      CompletedListPresenter instance = new CompletedListPresenter(modelContractProvider.get(), viewContractProvider.get());
      // The four setters run after the constructor returns, so the constructor body cannot use the
      // injected rxErrorHandler, application, imageLoader or appManager.
      CompletedListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
      CompletedListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
      // The value from imageLoaderProvider fills the imageLoader field, and the one from
      // appManagerProvider fills appManager, as the c_2 and h_2 types show.
      CompletedListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      CompletedListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
      // If any provider throws in the steps above, no presenter is returned and the partly
      // injected object is dropped.
      return instance;
   }

   public static CompletedListPresenter_Factory create(javax.inject.Provider<CompletedListModelContract> modelContractProvider, javax.inject.Provider<CompletedListViewContract> viewContractProvider, javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider) {
      return new CompletedListPresenter_Factory(modelContractProvider, viewContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
   }

   /**
    * Only the two constructor arguments are passed, and the four injected fields are left unset.
    * Callers must inject them separately if they are needed.
    */
   public static CompletedListPresenter newCompletedListPresenter(CompletedListModelContract modelContract, CompletedListViewContract viewContract) {
      return new CompletedListPresenter(modelContract, viewContract);
   }
}
