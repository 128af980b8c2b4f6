/*
 * Builds ClassifyInspectModel objects as a Dagger factory. get constructs a model from the
 * repositoryManagerProvider value, then sets its gson and application fields through
 * ClassifyInspectModelInjector. Providers are stored unresolved, so each get call asks all three
 * again and returns a new model. Unlike the ability factory, the providers here take exact types,
 * not wildcards. newInstance leaves both injected fields unset.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class ClassifyInspectModelFactory implements dagger.internal.Factory<ClassifyInspectModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ClassifyInspectModelFactory(javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ClassifyInspectModelFactory create(
      javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ClassifyInspectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ClassifyInspectModel newInstance(m repositoryManager) {
    return new ClassifyInspectModel(repositoryManager);
  }

  @Override
  public ClassifyInspectModel get() {
    // Construction has to come first because the two setters below need an existing instance; the
    // gson and application fields stay unset until those lines run.
    ClassifyInspectModel instance = newInstance(repositoryManagerProvider.get());
    ClassifyInspectModelInjector.injectGson(instance, gsonProvider.get());
    ClassifyInspectModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
