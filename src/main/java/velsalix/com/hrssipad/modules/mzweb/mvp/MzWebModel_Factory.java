package velsalix.com.hrssipad.modules.mzweb.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

/**
 * Builds an MzWebModel from three providers. Each call to get() returns a new instance.
 */
public final class MzWebModel_Factory implements g.b.b<MzWebModel> {
  private final h.a.a<m> repositoryManagerProvider;

  private final h.a.a<Gson> gsonProvider;

  private final h.a.a<Application> applicationProvider;

  public MzWebModel_Factory(
      h.a.a<m> repositoryManagerProvider,
      h.a.a<Gson> gsonProvider,
      h.a.a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs before gson and application are set, so MzWebModel's constructor cannot
   * rely on either field.
   */
  @Override
  public MzWebModel get() {
    MzWebModel instance = newMzWebModel(repositoryManagerProvider.get());
    MzWebModel_MembersInjector.injectGson(instance, gsonProvider.get());
    MzWebModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MzWebModel_Factory create(
      h.a.a<m> repositoryManagerProvider,
      h.a.a<Gson> gsonProvider,
      h.a.a<Application> applicationProvider) {
    return new MzWebModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the repository manager goes through the constructor. The other fields are set afterwards.
   */
  public static MzWebModel newMzWebModel(m repositoryManager) {
    return new MzWebModel(repositoryManager);
  }
}
