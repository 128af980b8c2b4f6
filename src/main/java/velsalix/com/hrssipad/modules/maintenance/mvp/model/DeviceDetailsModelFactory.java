package velsalix.com.hrssipad.modules.maintenance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

/**
 * Produces a fresh DeviceDetailsModel on each get(). The three providers are stored at creation
 * and read again on every get().
 */
public final class DeviceDetailsModelFactory implements g.b.b<DeviceDetailsModel> {
  private final h.a.a<m> repositoryManagerProvider;

  private final h.a.a<Gson> gsonProvider;

  private final h.a.a<Application> applicationProvider;

  public DeviceDetailsModelFactory(
      h.a.a<m> repositoryManagerProvider,
      h.a.a<Gson> gsonProvider,
      h.a.a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static DeviceDetailsModelFactory create(
      h.a.a<m> repositoryManagerProvider,
      h.a.a<Gson> gsonProvider,
      h.a.a<Application> applicationProvider) {
    return new DeviceDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * This runs the constructor only, so gson and application remain unset on the returned model.
   */
  public static DeviceDetailsModel newInstance(m repositoryManager) {
    return new DeviceDetailsModel(repositoryManager);
  }

  @Override
  public DeviceDetailsModel get() {
    // Construction happens before the two field writes, so DeviceDetailsModel's constructor sees
    // neither gson nor application.
    DeviceDetailsModel instance = newInstance(repositoryManagerProvider.get());
    DeviceDetailsModelMembersInjector.injectGson(instance, gsonProvider.get());
    DeviceDetailsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
