/*
 * Supplies YfTransportModel objects to the Dagger graph. get() constructs the model with the m
 * value from repositoryManagerProvider and afterwards sets gson and application via
 * YfTransportModelMembersInjector. Each call creates a new instance and queries all three
 * providers again.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YfTransportModelFactory implements Factory<YfTransportModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public YfTransportModelFactory(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static YfTransportModelFactory create(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new YfTransportModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor, so gson and application stay unassigned unless the caller goes
   * through get().
   */
  public static YfTransportModel newInstance(m repositoryManager) {
    return new YfTransportModel(repositoryManager);
  }

  @Override
  public YfTransportModel get() {
    YfTransportModel instance = newInstance(repositoryManagerProvider.get());
    YfTransportModelMembersInjector.injectGson(instance, gsonProvider.get());
    YfTransportModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
