/*
 * Creates MyModel objects by constructing each one with a value from the m provider, then letting
 * MyModelInjector fill in its Gson and Application. Every get call repeats all three provider
 * reads, so each caller receives a distinct model.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyModelFactory implements Factory<MyModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyModelFactory(Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MyModelFactory create(Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the Gson and Application steps that get performs.
   */
  public static MyModel newInstance(m repositoryManager) {
    return new MyModel(repositoryManager);
  }

  @Override
  public MyModel get() {
    // Field assignment follows construction, so the MyModel constructor cannot count on gson and
    // mApplication being filled by this factory yet.
    MyModel instance = newInstance(repositoryManagerProvider.get());
    MyModelInjector.setGson(instance, gsonProvider.get());
    MyModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
