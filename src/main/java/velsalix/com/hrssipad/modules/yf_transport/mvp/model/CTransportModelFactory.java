/*
 * Builds CTransportModel objects for the Dagger graph. get() constructs one from the m value taken
 * from repositoryManagerProvider, then sets its gson and application fields through
 * CTransportModelMembersInjector. Every get() call makes a new instance and queries all three
 * providers again, so any sharing of those values depends on the providers handed to create().
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CTransportModelFactory implements Factory<CTransportModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CTransportModelFactory(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CTransportModelFactory create(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CTransportModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CTransportModel newInstance(m repositoryManager) {
    return new CTransportModel(repositoryManager);
  }

  @Override
  public CTransportModel get() {
    // Construction happens before field injection, so the constructor runs while gson and
    // application are not yet assigned by this factory.
    CTransportModel instance = newInstance(repositoryManagerProvider.get());
    CTransportModelMembersInjector.injectGson(instance, gsonProvider.get());
    CTransportModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
