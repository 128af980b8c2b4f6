/*
 * Supplies ChangePasswordModel objects through Dagger's Factory interface. The Provider of m is
 * kept from construction, and each get call asks it for a value and builds a new model from it.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePasswordModelFactory implements Factory<ChangePasswordModel> {
  private final Provider<m> repositoryManagerProvider;

  public ChangePasswordModelFactory(Provider<m> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ChangePasswordModelFactory create(
      Provider<m> repositoryManagerProvider) {
    return new ChangePasswordModelFactory(repositoryManagerProvider);
  }

  /**
   * Builds a model from an m already at hand, without touching any provider.
   */
  public static ChangePasswordModel newInstance(m repositoryManager) {
    return new ChangePasswordModel(repositoryManager);
  }

  @Override
  public ChangePasswordModel get() {
    return newInstance(repositoryManagerProvider.get());
  }
}
