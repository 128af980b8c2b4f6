/*
 * Builds CompletedListModel objects for injection: the constructor gets the value from
 * repositoryManagerProvider, then CompletedListModel_MembersInjector sets gson and application on
 * the new object. The three providers are held from construction and queried only inside get().
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class CompletedListModel_Factory implements dagger.internal.Factory<CompletedListModel> {
   private final javax.inject.Provider<m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public CompletedListModel_Factory(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public CompletedListModel get() {
      // Each get() call makes a new instance. The constructor runs before gson and application are
      // assigned, so it cannot see the injected values.
      CompletedListModel instance = new CompletedListModel(repositoryManagerProvider.get());
      CompletedListModel_MembersInjector.injectGson(instance, gsonProvider.get());
      CompletedListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      return instance;
   }

   public static CompletedListModel_Factory create(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
      return new CompletedListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
   }

   /**
    * Skips field injection, so gson and application stay unset unless the caller injects them.
    */
   public static CompletedListModel newCompletedListModel(m repositoryManager) {
      return new CompletedListModel(repositoryManager);
   }
}
