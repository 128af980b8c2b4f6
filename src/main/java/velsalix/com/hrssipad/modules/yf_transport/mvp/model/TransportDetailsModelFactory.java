/*
 * Creates TransportDetailsModel objects for the Dagger graph. get() constructs the model from the
 * m value provided by repositoryManagerProvider and then injects gson and application through
 * TransportDetailsModelMembersInjector. The factory keeps only its three providers and no
 * instance, so each get() call returns a new model.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransportDetailsModelFactory implements Factory<TransportDetailsModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TransportDetailsModelFactory(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TransportDetailsModelFactory create(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TransportDetailsModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Calls the constructor alone, leaving gson and application unassigned by this class; get() adds
   * them afterwards.
   */
  public static TransportDetailsModel newInstance(m repositoryManager) {
    return new TransportDetailsModel(repositoryManager);
  }

  @Override
  public TransportDetailsModel get() {
    TransportDetailsModel instance = newInstance(repositoryManagerProvider.get());
    TransportDetailsModelMembersInjector.injectGson(instance, gsonProvider.get());
    TransportDetailsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
