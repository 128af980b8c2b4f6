/*
 * Builds OfflineCacheModel objects. get() constructs one with the repositoryManagerProvider value,
 * then OfflineCacheModel_MembersInjector sets gson, the BacklogEntity list and mApplication in
 * that order. The providers are stored by create() or the constructor and read only inside get(),
 * one call each per model.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class OfflineCacheModel_Factory implements dagger.internal.Factory<OfflineCacheModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   /**
    * Provides the ArrayList of BacklogEntity, whose element type comes from
    * velsalix.com.hrssipad.model.entity rather than the offlinecache entity package.
    */
   private final javax.inject.Provider<ArrayList<BacklogEntity>> backlogsProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public OfflineCacheModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ArrayList<BacklogEntity>> backlogsProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.backlogsProvider = backlogsProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public OfflineCacheModel get() {
      // Each call builds a fresh model whose constructor runs before any of the three fields are
      // injected.
      OfflineCacheModel instance = new OfflineCacheModel(repositoryManagerProvider.get());
      OfflineCacheModel_MembersInjector.injectGson(instance, gsonProvider.get());
      // The backlog list lands in the mOfflineList field, stored by reference without a copy.
      OfflineCacheModel_MembersInjector.injectBacklogs(instance, backlogsProvider.get());
      OfflineCacheModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      // The model is returned only if all four providers returned without throwing.
      return instance;
   }

   public static OfflineCacheModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ArrayList<BacklogEntity>> backlogsProvider, javax.inject.Provider<Application> applicationProvider) {
      return new OfflineCacheModel_Factory(repositoryManagerProvider, gsonProvider, backlogsProvider, applicationProvider);
   }

   /**
    * Constructs the model without gson, the backlog list or mApplication, so callers must inject
    * them if needed.
    */
   public static OfflineCacheModel newOfflineCacheModel(com.jess.arms.c.m repositoryManager) {
      return new OfflineCacheModel(repositoryManager);
   }
}
