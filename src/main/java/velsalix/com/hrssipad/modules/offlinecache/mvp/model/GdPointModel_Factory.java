/*
 * Supplies GdPointModel objects: get() builds one from the repositoryManagerProvider value and
 * then sets gson and application through GdPointModel_MembersInjector. The providers are held as
 * given and read only during get().
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class GdPointModel_Factory implements dagger.internal.Factory<GdPointModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public GdPointModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public GdPointModel get() {
      // A new instance is made on every call, and gson and application are assigned only after the
      // constructor finishes.
      GdPointModel instance = new GdPointModel(repositoryManagerProvider.get());
      GdPointModel_MembersInjector.injectGson(instance, gsonProvider.get());
      GdPointModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      // If gsonProvider or applicationProvider throws, the constructed model is never returned.
      return instance;
   }

   public static GdPointModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      return new GdPointModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
   }

   /**
    * Builds the model without gson or application.
    */
   public static GdPointModel newGdPointModel(com.jess.arms.c.m repositoryManager) {
      return new GdPointModel(repositoryManager);
   }
}
