/*
 * Sets ActivityLifecycle's package-private fragmentLifecycleProvider field after construction. It
 * must run before that instance handles its first activity.
 */
package com.jess.arms.lifecycle;

public final class ActivityLifecycleMembersInjector {
  public static void injectFragmentLifecycle(ActivityLifecycle instance,
      dagger.Lazy<FragmentLifecycle> fragmentLifecycle) {
    instance.fragmentLifecycleProvider = fragmentLifecycle;
  }
}
