/*
 * Supplies ScanYfCodeModel objects to the Dagger graph. get() builds a model from the m value
 * given by repositoryManagerProvider, then has ScanYfCodeModelMembersInjector set its gson and
 * application fields. Nothing is cached, so each call creates a separate model and asks all three
 * providers again.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanYfCodeModelFactory implements Factory<ScanYfCodeModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ScanYfCodeModelFactory(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ScanYfCodeModelFactory create(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ScanYfCodeModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static ScanYfCodeModel newInstance(m repositoryManager) {
    return new ScanYfCodeModel(repositoryManager);
  }

  @Override
  public ScanYfCodeModel get() {
    // The constructor receives only the m value, and gson and application arrive afterwards, so
    // constructor code cannot rely on them.
    ScanYfCodeModel instance = newInstance(repositoryManagerProvider.get());
    ScanYfCodeModelMembersInjector.injectGson(instance, gsonProvider.get());
    ScanYfCodeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
