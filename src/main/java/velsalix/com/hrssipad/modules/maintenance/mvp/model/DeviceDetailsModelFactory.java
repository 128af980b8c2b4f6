/*
 * Creates DeviceDetailsModel objects for Dagger. get() passes the repository manager to the
 * constructor. It then asks the Gson and Application providers and sets those two fields through
 * DeviceDetailsModelMembersInjector. The providers are kept from create or the constructor and
 * queried on every get(), so a model receives whatever each provider returns at that moment.
 */
package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class DeviceDetailsModelFactory implements dagger.internal.Factory<DeviceDetailsModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public DeviceDetailsModelFactory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DeviceDetailsModelFactory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new DeviceDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static DeviceDetailsModel newInstance(m repositoryManager) {
    // Constructor injection alone: gson and application stay unset on a model returned from here.
    return new DeviceDetailsModel(repositoryManager);
  }

  @Override
  public DeviceDetailsModel get() {
    // Construction must come first, since the two setters below need an existing instance to write
    // into.
    DeviceDetailsModel instance = newInstance(repositoryManagerProvider.get());
    DeviceDetailsModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceDetailsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
