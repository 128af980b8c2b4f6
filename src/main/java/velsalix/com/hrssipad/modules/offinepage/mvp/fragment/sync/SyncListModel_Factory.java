/*
 * Creates SyncListModel objects. get() passes the value from repositoryManagerProvider to the
 * constructor and then has SyncListModel_MembersInjector set gson and application. create() and
 * the constructor only keep the three providers.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.sync;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class SyncListModel_Factory implements dagger.internal.Factory<SyncListModel> {
   private final javax.inject.Provider<m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public SyncListModel_Factory(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public SyncListModel get() {
      // A new model is made on each get() call, and gson and application are still unset while its
      // constructor runs.
      SyncListModel instance = new SyncListModel(repositoryManagerProvider.get());
      // Gson is set before application. Neither setter reads the other, so the order carries no
      // dependency.
      SyncListModel_MembersInjector.injectGson(instance, gsonProvider.get());
      SyncListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      return instance;
   }

   public static SyncListModel_Factory create(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      return new SyncListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
   }

   /**
    * Returns a model built from the constructor argument alone, so gson and application must be
    * injected separately.
    */
   public static SyncListModel newSyncListModel(m repositoryManager) {
      return new SyncListModel(repositoryManager);
   }
}
