/*
 * Builds TransportSubmitModel objects for the Dagger graph. get() passes the m value from
 * repositoryManagerProvider to the constructor, then sets gson and application using
 * TransportSubmitModelMembersInjector. Since nothing is stored except the providers, every get()
 * call returns a fresh model built from fresh provider lookups.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransportSubmitModelFactory implements Factory<TransportSubmitModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TransportSubmitModelFactory(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TransportSubmitModelFactory create(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TransportSubmitModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static TransportSubmitModel newInstance(m repositoryManager) {
    return new TransportSubmitModel(repositoryManager);
  }

  @Override
  public TransportSubmitModel get() {
    // The model has to exist before its fields can be written, so the constructor sees neither
    // gson nor application from this factory.
    TransportSubmitModel instance = newInstance(repositoryManagerProvider.get());
    TransportSubmitModelMembersInjector.injectGson(instance, gsonProvider.get());
    TransportSubmitModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
