package velsalix.com.hrssipad.newmodules.ability.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

/**
 * Builds a new AbilityModel on every get call; nothing here keeps the instance.
 */
public final class AbilityModelFactory implements g.b.b<AbilityModel> {
  private final h.a.a<m> repositoryManagerProvider;

  private final h.a.a<Gson> gsonProvider;

  private final h.a.a<Application> applicationProvider;

  public AbilityModelFactory(h.a.a<m> repositoryManagerProvider,
      h.a.a<Gson> gsonProvider, h.a.a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AbilityModelFactory create(h.a.a<m> repositoryManagerProvider,
      h.a.a<Gson> gsonProvider, h.a.a<Application> applicationProvider) {
    return new AbilityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor, so gson and application stay unset unless AbilityModelInjector is
   * applied afterwards.
   */
  public static AbilityModel newInstance(m repositoryManager) {
    return new AbilityModel(repositoryManager);
  }

  @Override
  public AbilityModel get() {
    // Gson and application are assigned after construction, so the AbilityModel constructor cannot
    // rely on them.
    AbilityModel instance = newInstance(repositoryManagerProvider.get());
    AbilityModelInjector.injectGson(instance, gsonProvider.get());
    AbilityModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
