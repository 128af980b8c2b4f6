package velsalix.com.hrssipad.modules.my.mvp.model;

import com.jess.arms.c.m;

import g.scope.b;
import h.a.a;

/**
 * Builds a ForgotPasswordModel from repositoryManagerProvider alone; nothing else is assigned
 * after construction.
 */
public final class ForgotPasswordModelFactory implements b<ForgotPasswordModel> {
  private final a<m> repositoryManagerProvider;

  public ForgotPasswordModelFactory(a<m> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static ForgotPasswordModelFactory create(
      a<m> repositoryManagerProvider) {
    return new ForgotPasswordModelFactory(repositoryManagerProvider);
  }

  public static ForgotPasswordModel newInstance(m repositoryManager) {
    return new ForgotPasswordModel(repositoryManager);
  }

  @Override
  public ForgotPasswordModel get() {
    // Calls get() on every request, so each call constructs a new model.
    return newInstance(repositoryManagerProvider.get());
  }
}
