/*
 * Dagger factory that builds a new MzWebModel on each get() call. It takes the constructor
 * argument from the stored m provider, then sets the gson and application fields through
 * MzWebModel_MembersInjector. The three providers are fixed at construction, and create() wires
 * them in through the constructor in the same order.
 */
package velsalix.com.hrssipad.modules.mzweb.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

public final class MzWebModel_Factory implements dagger.internal.Factory<MzWebModel> {
  private final javax.inject.Provider<m> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public MzWebModel_Factory(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MzWebModel get() {
    // Fields are injected only after the constructor returns, so MzWebModel's constructor cannot
    // rely on gson or application being set.
    MzWebModel instance = newMzWebModel(repositoryManagerProvider.get());
    MzWebModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MzWebModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MzWebModel_Factory create(
      javax.inject.Provider<m> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new MzWebModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model without setting gson or application.
   */
  public static MzWebModel newMzWebModel(m repositoryManager) {
    return new MzWebModel(repositoryManager);
  }
}
