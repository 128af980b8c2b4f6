/*
 * Builds a FragmentTabAdapter for injection from GdDetailModule plus two Providers, one for the
 * Fragment list and one for the String array. get() resolves the fragments, then the strings, and
 * hands both to provideAdapter(list, strings). A null adapter throws a NullPointerException.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import javax.inject.Provider;
import velsalix.com.hrssipad.app.tab.adapter.FragmentTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PagerAdapterProvider implements Factory<FragmentTabAdapter> {
  private final GdDetailModule module;

  /**
   * Supplies the list for the first argument of provideAdapter. It is resolved anew on each get().
   */
  private final Provider<ArrayList<Fragment>> fragmentsProvider;

  /**
   * Supplies the array for the second argument of provideAdapter. It is also resolved on each
   * get().
   */
  private final Provider<String[]> stringsProvider;

  public PagerAdapterProvider(GdDetailModule module,
      Provider<ArrayList<Fragment>> fragmentsProvider, Provider<String[]> stringsProvider) {
    this.module = module;
    this.fragmentsProvider = fragmentsProvider;
    this.stringsProvider = stringsProvider;
  }

  public static PagerAdapterProvider create(GdDetailModule module,
      Provider<ArrayList<Fragment>> fragmentsProvider, Provider<String[]> stringsProvider) {
    return new PagerAdapterProvider(module, fragmentsProvider, stringsProvider);
  }

  /**
   * For callers holding resolved values. The argument order, list then strings, matches get().
   */
  public static FragmentTabAdapter providePagerAdapter(GdDetailModule module,
      ArrayList<Fragment> list, String[] strings) {
    return Preconditions.checkNotNull(module.provideAdapter(list, strings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentTabAdapter get() {
    // Arguments are evaluated left to right, so fragmentsProvider is asked before stringsProvider.
    return Preconditions.checkNotNull(module.provideAdapter(fragmentsProvider.get(), stringsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
