/*
 * Builds MaintenceResultModel objects for Dagger. get() constructs the model with a repository
 * manager, then fetches a Gson and an Application and sets them through
 * MaintenceResultModelMembersInjector. The providers are captured once in create or the
 * constructor and queried on every get(), so sharing across models follows the providers'
 * behaviour.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class MaintenceResultModelFactory implements dagger.internal.Factory<MaintenceResultModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MaintenceResultModelFactory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MaintenceResultModelFactory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MaintenceResultModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MaintenceResultModel newInstance(m repositoryManager) {
    // Covers only the constructor step. The returned model has gson and application unset.
    return new MaintenceResultModel(repositoryManager);
  }

  @Override
  public MaintenceResultModel get() {
    // The model has to exist before its gson and application fields can be written below.
    MaintenceResultModel instance = newInstance(repositoryManagerProvider.get());
    MaintenceResultModelMembersInjector.injectGson(instance, gsonProvider.get());
    MaintenceResultModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
