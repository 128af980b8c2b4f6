/*
 * Supplies an ArrayList of Fragment for injection from XjDetailModule.newFragments(), through
 * get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentListProvider implements Factory<ArrayList<Fragment>> {
  private final XjDetailModule module;

  public FragmentListProvider(XjDetailModule module) {
    this.module = module;
  }

  public static FragmentListProvider create(XjDetailModule module) {
    return new FragmentListProvider(module);
  }

  /**
   * Mirrors get(). A null list from newFragments() throws a NullPointerException.
   */
  public static ArrayList<Fragment> provideFragmentList(XjDetailModule module) {
    return Preconditions.checkNotNull(module.newFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<Fragment> get() {
    // The module is called on each get(), and this class holds no list.
    return Preconditions.checkNotNull(module.newFragments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
