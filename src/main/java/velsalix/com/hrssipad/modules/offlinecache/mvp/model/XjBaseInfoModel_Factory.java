/*
 * Makes XjBaseInfoModel objects. The repositoryManagerProvider value goes to the constructor, and
 * XjBaseInfoModel_MembersInjector then assigns gson and application from their providers. Nothing
 * is read from a provider until get() is called.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class XjBaseInfoModel_Factory implements dagger.internal.Factory<XjBaseInfoModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public XjBaseInfoModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public XjBaseInfoModel get() {
      // One new model is made per call, and gson and application are still unset during its
      // constructor.
      XjBaseInfoModel instance = new XjBaseInfoModel(repositoryManagerProvider.get());
      XjBaseInfoModel_MembersInjector.injectGson(instance, gsonProvider.get());
      XjBaseInfoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      // If a provider on the lines above throws, no model comes back.
      return instance;
   }

   public static XjBaseInfoModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      return new XjBaseInfoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
   }

   /**
    * Returns a model lacking gson and application.
    */
   public static XjBaseInfoModel newXjBaseInfoModel(com.jess.arms.c.m repositoryManager) {
      return new XjBaseInfoModel(repositoryManager);
   }
}
