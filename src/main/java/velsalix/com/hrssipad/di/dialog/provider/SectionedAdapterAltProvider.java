/*
 * Supplies a SectionedRecyclerViewAdapter for injection from
 * XjStandardDetailModule.newAdapterAlt(), through get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.recyclerview.sectioned.SectionedRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectionedAdapterAltProvider implements Factory<SectionedRecyclerViewAdapter> {
  private final XjStandardDetailModule module;

  public SectionedAdapterAltProvider(XjStandardDetailModule module) {
    this.module = module;
  }

  public static SectionedAdapterAltProvider create(XjStandardDetailModule module) {
    return new SectionedAdapterAltProvider(module);
  }

  /**
   * Calls newAdapterAlt(), not the newAdapter() that SectionedAdapterProvider uses. The two
   * factories yield the same type from different module methods, so neither can stand in for the
   * other.
   */
  public static SectionedRecyclerViewAdapter provideSectionedAdapterAlt(
      XjStandardDetailModule module) {
    return Preconditions.checkNotNull(module.newAdapterAlt(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SectionedRecyclerViewAdapter get() {
    // The null check matches the static method, and no adapter is cached.
    return Preconditions.checkNotNull(module.newAdapterAlt(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
