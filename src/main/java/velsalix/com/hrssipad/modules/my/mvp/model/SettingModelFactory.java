/*
 * Provides SettingModel objects. get builds one from the m provider, uses SettingModelInjector to
 * add a Gson and an Application, and returns it. Each call produces a separate model and queries
 * all three providers again.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingModelFactory implements Factory<SettingModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingModelFactory(Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingModelFactory create(
      Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs with m alone, so a model made here lacks a Gson and an Application until
   * SettingModelInjector is applied.
   */
  public static SettingModel newInstance(m repositoryManager) {
    return new SettingModel(repositoryManager);
  }

  @Override
  public SettingModel get() {
    // Construction comes first because the injector needs an instance to write into.
    SettingModel instance = newInstance(repositoryManagerProvider.get());
    SettingModelInjector.setGson(instance, gsonProvider.get());
    SettingModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
