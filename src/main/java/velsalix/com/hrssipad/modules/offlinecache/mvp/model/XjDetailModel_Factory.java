/*
 * Creates XjDetailModel objects by constructing with the repositoryManagerProvider value and then
 * letting XjDetailModel_MembersInjector set gson and application. Each provider is asked once per
 * get() call, and each call yields a new model.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class XjDetailModel_Factory implements dagger.internal.Factory<XjDetailModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public XjDetailModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public XjDetailModel get() {
      // The constructor runs first, so the injected gson and application are not yet present
      // inside it.
      XjDetailModel instance = new XjDetailModel(repositoryManagerProvider.get());
      XjDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
      // Application is assigned last, and if its provider throws, the model built so far is
      // discarded.
      XjDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      return instance;
   }

   public static XjDetailModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      return new XjDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
   }

   /**
    * Omits the gson and application injections.
    */
   public static XjDetailModel newXjDetailModel(com.jess.arms.c.m repositoryManager) {
      return new XjDetailModel(repositoryManager);
   }
}
