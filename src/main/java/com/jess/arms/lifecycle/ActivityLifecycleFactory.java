package com.jess.arms.lifecycle;

public final class ActivityLifecycleFactory implements g.b.b<ActivityLifecycle> {
  private final h.a.a<FragmentLifecycle> fragmentLifecycleProvider;

  public ActivityLifecycleFactory(h.a.a<FragmentLifecycle> fragmentLifecycleProvider) {
    this.fragmentLifecycleProvider = fragmentLifecycleProvider;
  }

  @Override
  public ActivityLifecycle get() {
    // Each get() returns a new instance with the field injected before it is returned, so no
    // callback sees it unset.
    ActivityLifecycle instance = newInstance();
    ActivityLifecycleMembersInjector.injectFragmentLifecycle(instance, g.b.a.a(fragmentLifecycleProvider));
    return instance;
  }

  public static ActivityLifecycleFactory create(
      h.a.a<FragmentLifecycle> fragmentLifecycleProvider) {
    return new ActivityLifecycleFactory(fragmentLifecycleProvider);
  }

  public static ActivityLifecycle newInstance() {
    return new ActivityLifecycle();
  }
}
