/*
 * Creates GdDeviceItemModel objects from two providers. The value from repositoryManagerProvider
 * goes to the constructor, and the one from applicationProvider is then set through
 * GdDeviceItemModel_MembersInjector. No Gson provider is taken.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

public final class GdDeviceItemModel_Factory implements dagger.internal.Factory<GdDeviceItemModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public GdDeviceItemModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public GdDeviceItemModel get() {
      // A new model is built per call. Application is assigned only after the constructor returns,
      // so the constructor cannot read it.
      GdDeviceItemModel instance = new GdDeviceItemModel(repositoryManagerProvider.get());
      GdDeviceItemModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      return instance;
   }

   public static GdDeviceItemModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Application> applicationProvider) {
      return new GdDeviceItemModel_Factory(repositoryManagerProvider, applicationProvider);
   }

   /**
    * Leaves application unset.
    */
   public static GdDeviceItemModel newGdDeviceItemModel(com.jess.arms.c.m repositoryManager) {
      return new GdDeviceItemModel(repositoryManager);
   }
}
