package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new presenter on each get(). Model and view are constructor arguments; the remaining
 * four values are assigned as fields afterwards.
 */
public final class SyncListPresenter_Factory implements g.b.b<SyncListPresenter> {
   private final h.a.a<SyncListModelContract> modelContractProvider;

   private final h.a.a<SyncListViewContract> viewContractProvider;

   private final h.a.a<RxErrorHandler> rxErrorHandlerProvider;

   private final h.a.a<Application> applicationProvider;

   private final h.a.a<com.jess.arms.b.f.c_2> appManagerProvider;

   private final h.a.a<com.jess.arms.c.h_2> armsManagerProvider;

   public SyncListPresenter_Factory(h.a.a<SyncListModelContract> modelContractProvider, h.a.a<SyncListViewContract> viewContractProvider, h.a.a<RxErrorHandler> rxErrorHandlerProvider, h.a.a<Application> applicationProvider, h.a.a<com.jess.arms.b.f.c_2> appManagerProvider, h.a.a<com.jess.arms.c.h_2> armsManagerProvider) {
      this.modelContractProvider = modelContractProvider;
      this.viewContractProvider = viewContractProvider;
      this.rxErrorHandlerProvider = rxErrorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.appManagerProvider = appManagerProvider;
      this.armsManagerProvider = armsManagerProvider;
   }

   @Override
   public SyncListPresenter get() {
      // The four injected fields are unset while the constructor runs, so the constructor can rely
      // only on the model and view.
      SyncListPresenter instance = new SyncListPresenter(modelContractProvider.get(), viewContractProvider.get());
      SyncListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
      SyncListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
      // appManagerProvider supplies the imageLoader field and armsManagerProvider supplies
      // appManager, as the c_2 and h_2 types show.
      SyncListPresenter_MembersInjector.injectImageLoader(instance, appManagerProvider.get());
      SyncListPresenter_MembersInjector.injectAppManager(instance, armsManagerProvider.get());
      return instance;
   }

   public static SyncListPresenter_Factory create(h.a.a<SyncListModelContract> modelContractProvider, h.a.a<SyncListViewContract> viewContractProvider, h.a.a<RxErrorHandler> rxErrorHandlerProvider, h.a.a<Application> applicationProvider, h.a.a<com.jess.arms.b.f.c_2> appManagerProvider, h.a.a<com.jess.arms.c.h_2> armsManagerProvider) {
      return new SyncListPresenter_Factory(modelContractProvider, viewContractProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, armsManagerProvider);
   }

   /**
    * Leaves all four injected fields unset.
    */
   public static SyncListPresenter newSyncListPresenter(SyncListModelContract modelContract, SyncListViewContract viewContract) {
      return new SyncListPresenter(modelContract, viewContract);
   }
}
