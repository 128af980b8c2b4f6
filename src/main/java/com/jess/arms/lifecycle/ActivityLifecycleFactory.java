/*
 * A Dagger factory that builds a fresh ActivityLifecycle on each get(). It then fills the
 * instance's fragment-lifecycle field through ActivityLifecycleMembersInjector, because the class
 * is created with its no-argument constructor.
 */
package com.jess.arms.lifecycle;

public final class ActivityLifecycleFactory implements dagger.internal.Factory<ActivityLifecycle> {
  private final javax.inject.Provider<FragmentLifecycle> fragmentLifecycleProvider;

  public ActivityLifecycleFactory(javax.inject.Provider<FragmentLifecycle> fragmentLifecycleProvider) {
    this.fragmentLifecycleProvider = fragmentLifecycleProvider;
  }

  @Override
  public ActivityLifecycle get() {
    ActivityLifecycle instance = newInstance();
    // The provider is passed through g.b.a.a, and the result is stored as the instance's
    // dagger.Lazy field.
    ActivityLifecycleMembersInjector.injectFragmentLifecycle(instance, g.b.a.a(fragmentLifecycleProvider));
    return instance;
  }

  public static ActivityLifecycleFactory create(
      javax.inject.Provider<FragmentLifecycle> fragmentLifecycleProvider) {
    return new ActivityLifecycleFactory(fragmentLifecycleProvider);
  }

  public static ActivityLifecycle newInstance() {
    return new ActivityLifecycle();
  }
}
