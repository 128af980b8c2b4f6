/*
 * Produces ForgotPasswordModel objects via Dagger's Factory interface. get asks the stored
 * Provider of m for a value on every call and hands it to newInstance, so this factory never
 * returns the same model twice.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgotPasswordModelFactory implements Factory<ForgotPasswordModel> {
  private final Provider<m> repositoryManagerProvider;

  public ForgotPasswordModelFactory(Provider<m> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Only wraps the provider, and nothing is requested from it until get runs.
   */
  public static ForgotPasswordModelFactory create(
      Provider<m> repositoryManagerProvider) {
    return new ForgotPasswordModelFactory(repositoryManagerProvider);
  }

  public static ForgotPasswordModel newInstance(m repositoryManager) {
    return new ForgotPasswordModel(repositoryManager);
  }

  @Override
  public ForgotPasswordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
