/*
 * Builds MainModel objects for Dagger in two stages. get() first constructs the model from the
 * repository manager provider. It then pulls a Gson and an Application and writes them into the
 * new model through MainModelMembersInjector. The three providers are stored once and queried
 * again on every get(), so whether models share those objects depends on the providers.
 */
package velsalix.com.hrssipad.modules.main.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class MainModelFactory implements dagger.internal.Factory<MainModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MainModelFactory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MainModelFactory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs constructor injection only, so the returned model still has gson and application unset.
   */
  public static MainModel newInstance(m repositoryManager) {
    return new MainModel(repositoryManager);
  }

  @Override
  public MainModel get() {
    // The repository manager must come first because it is a constructor argument, while the other
    // two can only be set on an existing object.
    MainModel instance = newInstance(repositoryManagerProvider.get());
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
