/*
 * Builds EditWaterModel instances for dagger. get() calls the constructor with the m value from
 * repositoryManagerProvider, then sets the Gson and Application fields through
 * EditWaterModel_MembersInjector. Every get() call constructs a new model and queries each
 * provider again.
 */
package velsalix.com.hrssipad.modules.watercamera.eidt;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class EditWaterModel_Factory implements dagger.internal.Factory<EditWaterModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public EditWaterModel_Factory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditWaterModel get() {
    // The constructor runs before gson and mApplication are injected, so code inside it cannot
    // rely on those two values from this factory.
    EditWaterModel instance = newInstance(repositoryManagerProvider.get());
    EditWaterModel_MembersInjector.injectGson(instance, gsonProvider.get());
    EditWaterModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static EditWaterModel_Factory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new EditWaterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model from its constructor argument alone, so both injected fields are left for
   * the caller to set.
   */
  public static EditWaterModel newInstance(m repositoryManager) {
    return new EditWaterModel(repositoryManager);
  }
}
