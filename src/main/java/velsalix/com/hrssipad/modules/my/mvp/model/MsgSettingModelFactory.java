/*
 * Builds MsgSettingModel objects in two stages. The constructor receives the m value, then
 * MsgSettingModelInjector writes a Gson and an Application into the new instance before get
 * returns it. Each get call reads all three providers again and constructs a fresh model.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MsgSettingModelFactory implements Factory<MsgSettingModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MsgSettingModelFactory(Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MsgSettingModelFactory create(
      Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MsgSettingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes only the constructor argument, so the gson and application fields stay unset unless a
   * caller fills them through MsgSettingModelInjector.
   */
  public static MsgSettingModel newInstance(m repositoryManager) {
    return new MsgSettingModel(repositoryManager);
  }

  @Override
  public MsgSettingModel get() {
    // The constructor runs before gson and application are assigned here, so it cannot count on
    // them.
    MsgSettingModel instance = newInstance(repositoryManagerProvider.get());
    MsgSettingModelInjector.setGson(instance, gsonProvider.get());
    MsgSettingModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
