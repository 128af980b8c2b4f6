/*
 * Dagger factory that creates a new OfflineModel on each get() call. The m provider supplies the
 * constructor argument, and OfflineModel_MembersInjector then sets gson and application from their
 * providers. create() passes the same three providers to the constructor in the same order.
 */
package velsalix.com.hrssipad.modules.offinepage.mvp.activity;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class OfflineModel_Factory implements dagger.internal.Factory<OfflineModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public OfflineModel_Factory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OfflineModel get() {
    // Because injection follows construction, OfflineModel's constructor runs before gson and
    // application are assigned.
    OfflineModel instance = newOfflineModel(repositoryManagerProvider.get());
    OfflineModel_MembersInjector.injectGson(instance, gsonProvider.get());
    OfflineModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static OfflineModel_Factory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new OfflineModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs an OfflineModel with no field injection, so gson and application stay unset until a
   * caller injects them.
   */
  public static OfflineModel newOfflineModel(m repositoryManager) {
    return new OfflineModel(repositoryManager);
  }
}
