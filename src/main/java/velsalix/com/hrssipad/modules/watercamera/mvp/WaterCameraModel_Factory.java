/*
 * Builds WaterCameraModel instances for dagger. get() calls the constructor with the m value from
 * repositoryManagerProvider, then sets the Gson and Application fields through
 * WaterCameraModel_MembersInjector. Every get() call constructs a new model and queries each
 * provider again.
 */
package velsalix.com.hrssipad.modules.watercamera.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class WaterCameraModel_Factory implements dagger.internal.Factory<WaterCameraModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public WaterCameraModel_Factory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WaterCameraModel get() {
    // The constructor runs before gson and application are injected, so code inside it cannot rely
    // on those two values from this factory.
    WaterCameraModel instance = newInstance(repositoryManagerProvider.get());
    WaterCameraModel_MembersInjector.injectGson(instance, gsonProvider.get());
    WaterCameraModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WaterCameraModel_Factory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new WaterCameraModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model from its constructor argument alone, so both injected fields are left for
   * the caller to set.
   */
  public static WaterCameraModel newInstance(m repositoryManager) {
    return new WaterCameraModel(repositoryManager);
  }
}
