/*
 * A Dagger factory for FragmentLifecycle. create() hands out one shared factory held by a lazily
 * initialised holder class, while each get() still builds a new FragmentLifecycle.
 */
package com.jess.arms.lifecycle;

public final class FragmentLifecycleFactory implements dagger.internal.Factory<FragmentLifecycle> {
  @Override
  public FragmentLifecycle get() {
    return newInstance();
  }

  public static FragmentLifecycleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentLifecycle newInstance() {
    return new FragmentLifecycle();
  }

  private static final class InstanceHolder {
    private static final FragmentLifecycleFactory INSTANCE = new FragmentLifecycleFactory();
  }
}
