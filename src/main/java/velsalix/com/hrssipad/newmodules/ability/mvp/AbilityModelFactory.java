/*
 * Builds AbilityModel objects as a Dagger factory. get constructs a model from the value supplied
 * by repositoryManagerProvider, then sets its gson and application fields through
 * AbilityModelInjector. The three providers are only stored when the factory is made; each get
 * call queries all three again and returns a new model. create does the same as the constructor,
 * while newInstance gives a model whose gson and application fields are still unset.
 */
package velsalix.com.hrssipad.newmodules.ability.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class AbilityModelFactory implements dagger.internal.Factory<AbilityModel> {
  private final javax.inject.Provider<? extends m> repositoryManagerProvider;

  private final javax.inject.Provider<? extends Gson> gsonProvider;

  private final javax.inject.Provider<? extends Application> applicationProvider;

  public AbilityModelFactory(javax.inject.Provider<? extends m> repositoryManagerProvider,
      javax.inject.Provider<? extends Gson> gsonProvider, javax.inject.Provider<? extends Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AbilityModelFactory create(javax.inject.Provider<? extends m> repositoryManagerProvider,
      javax.inject.Provider<? extends Gson> gsonProvider, javax.inject.Provider<? extends Application> applicationProvider) {
    return new AbilityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AbilityModel newInstance(m repositoryManager) {
    return new AbilityModel(repositoryManager);
  }

  @Override
  public AbilityModel get() {
    // The instance must exist before the two field setters below can write into it, so
    // construction comes first.
    AbilityModel instance = newInstance(repositoryManagerProvider.get());
    AbilityModelInjector.injectGson(instance, gsonProvider.get());
    AbilityModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
