/*
 * Builds a FragmentTabAdapter for injection from XjDetailModule plus two Providers, one for the
 * Fragment list and one for the String array. get() resolves the fragments, then the strings, and
 * passes both to provideAdapter(list, strings). A null adapter throws a NullPointerException.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import javax.inject.Provider;
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagerAdapterAltProvider implements Factory<FragmentTabAdapter> {
  private final XjDetailModule module;

  /**
   * Supplies the list passed as the first argument of provideAdapter. It is read again on every
   * get().
   */
  private final Provider<ArrayList<Fragment>> fragmentsProvider;

  /**
   * Supplies the array passed as the second argument of provideAdapter. It is also read on every
   * get().
   */
  private final Provider<String[]> stringsProvider;

  public PagerAdapterAltProvider(XjDetailModule module,
      Provider<ArrayList<Fragment>> fragmentsProvider, Provider<String[]> stringsProvider) {
    this.module = module;
    this.fragmentsProvider = fragmentsProvider;
    this.stringsProvider = stringsProvider;
  }

  public static PagerAdapterAltProvider create(XjDetailModule module,
      Provider<ArrayList<Fragment>> fragmentsProvider, Provider<String[]> stringsProvider) {
    return new PagerAdapterAltProvider(module, fragmentsProvider, stringsProvider);
  }

  /**
   * Takes resolved values instead of Providers. The argument order, list then strings, matches
   * get().
   */
  public static FragmentTabAdapter providePagerAdapterAlt(XjDetailModule module,
      ArrayList<Fragment> list, String[] strings) {
    return Preconditions.checkNotNull(module.provideAdapter(list, strings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentTabAdapter get() {
    // Java evaluates arguments left to right, so fragmentsProvider runs before stringsProvider,
    // and a failure in the first stops the second.
    return Preconditions.checkNotNull(module.provideAdapter(fragmentsProvider.get(), stringsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
