/*
 * Supplies a SectionedRecyclerViewAdapter for injection from XjStandardDetailModule.newAdapter(),
 * through get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.recyclerview.sectioned.SectionedRecyclerViewAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SectionedAdapterProvider implements Factory<SectionedRecyclerViewAdapter> {
  private final XjStandardDetailModule module;

  public SectionedAdapterProvider(XjStandardDetailModule module) {
    this.module = module;
  }

  public static SectionedAdapterProvider create(XjStandardDetailModule module) {
    return new SectionedAdapterProvider(module);
  }

  /**
   * Same call as get(). SectionedAdapterAltProvider serves this same type through newAdapterAlt(),
   * so each factory must stay bound to its own module method.
   */
  public static SectionedRecyclerViewAdapter provideSectionedAdapter(XjStandardDetailModule module) {
    return Preconditions.checkNotNull(module.newAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SectionedRecyclerViewAdapter get() {
    // A null adapter throws a NullPointerException, and nothing is cached.
    return Preconditions.checkNotNull(module.newAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
