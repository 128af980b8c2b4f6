package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import g.scope.b;
import h.a.a;

/**
 * Builds a SettingModel: constructor argument first, then gson and application through
 * SettingModelInjector.
 */
public final class SettingModelFactory implements b<SettingModel> {
  private final a<m> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public SettingModelFactory(a<m> repositoryManagerProvider,
      a<Gson> gsonProvider, a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingModelFactory create(
      a<m> repositoryManagerProvider, a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new SettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Leaves gson and application unset; only get() fills them.
   */
  public static SettingModel newInstance(m repositoryManager) {
    return new SettingModel(repositoryManager);
  }

  @Override
  public SettingModel get() {
    // The constructor runs before the fields are assigned and must not use them.
    SettingModel instance = newInstance(repositoryManagerProvider.get());
    SettingModelInjector.setGson(instance, gsonProvider.get());
    SettingModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
