/*
 * Produces MotionTypeByTransportModel objects for the Dagger graph. get() passes the m value from
 * repositoryManagerProvider to the constructor and then fills gson and application via
 * MotionTypeByTransportModelMembersInjector. No instance is cached here, so each get() call yields
 * a new model and fetches from all three providers again.
 */
package velsalix.com.hrssipad.modules.yf_transport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MotionTypeByTransportModelFactory implements Factory<MotionTypeByTransportModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MotionTypeByTransportModelFactory(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MotionTypeByTransportModelFactory create(
      Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MotionTypeByTransportModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only runs the constructor, so a model obtained this way has no gson or application set by this
   * class.
   */
  public static MotionTypeByTransportModel newInstance(m repositoryManager) {
    return new MotionTypeByTransportModel(repositoryManager);
  }

  @Override
  public MotionTypeByTransportModel get() {
    // The instance must exist before the injector can write its fields, which fixes this order of
    // steps.
    MotionTypeByTransportModel instance = newInstance(repositoryManagerProvider.get());
    MotionTypeByTransportModelMembersInjector.injectGson(instance, gsonProvider.get());
    MotionTypeByTransportModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
