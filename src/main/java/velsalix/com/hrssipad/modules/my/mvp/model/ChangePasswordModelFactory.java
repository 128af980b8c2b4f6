package velsalix.com.hrssipad.modules.my.mvp.model;

import com.jess.arms.c.m;

import g.scope.b;
import h.a.a;

/**
 * Builds a ChangePasswordModel from repositoryManagerProvider alone; nothing else is assigned
 * after construction.
 */
public final class ChangePasswordModelFactory implements b<ChangePasswordModel> {
  private final a<m> repositoryManagerProvider;

  public ChangePasswordModelFactory(a<m> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ChangePasswordModelFactory create(
      a<m> repositoryManagerProvider) {
    return new ChangePasswordModelFactory(repositoryManagerProvider);
  }

  public static ChangePasswordModel newInstance(m repositoryManager) {
    return new ChangePasswordModel(repositoryManager);
  }

  @Override
  public ChangePasswordModel get() {
    // Calls get() on every request, so each call constructs a new model.
    return newInstance(repositoryManagerProvider.get());
  }
}
