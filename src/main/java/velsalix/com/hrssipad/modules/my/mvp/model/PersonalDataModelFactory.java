/*
 * Builds a PersonalDataModel from the m provider's value, then passes the instance to
 * PersonalDataModelInjector so its Gson and Application are assigned before get hands it back. No
 * instance is cached: each get constructs a new model and reads every provider once.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersonalDataModelFactory implements Factory<PersonalDataModel> {
  private final Provider<m> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonalDataModelFactory(Provider<m> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Just stores the three providers, and none of them is queried until get.
   */
  public static PersonalDataModelFactory create(
      Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonalDataModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PersonalDataModel newInstance(m repositoryManager) {
    return new PersonalDataModel(repositoryManager);
  }

  @Override
  public PersonalDataModel get() {
    // The object must exist before the injector can write its fields, so the constructor body runs
    // before gson and application are written.
    PersonalDataModel instance = newInstance(repositoryManagerProvider.get());
    PersonalDataModelInjector.setGson(instance, gsonProvider.get());
    PersonalDataModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }
}
