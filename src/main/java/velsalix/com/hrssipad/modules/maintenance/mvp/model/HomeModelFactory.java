/*
 * Produces HomeModel objects for Dagger. get() builds the model from the repository manager
 * provider, then queries the Gson and Application providers and writes their results into the
 * model through HomeModelMembersInjector. The providers are stored once and called again on each
 * get() request.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class HomeModelFactory implements dagger.internal.Factory<HomeModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public HomeModelFactory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static HomeModelFactory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new HomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HomeModel newInstance(m repositoryManager) {
    // Does only the constructor step, leaving gson and application unset on the returned model.
    return new HomeModel(repositoryManager);
  }

  @Override
  public HomeModel get() {
    // The repository manager is a constructor argument, so it must be obtained before the two
    // field setters can run.
    HomeModel instance = newInstance(repositoryManagerProvider.get());
    HomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    HomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
