/*
 * Supplies a String array for injection from GdDetailModule.newTitles(), through get() or the
 * static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringArrayProvider implements Factory<String[]> {
  private final GdDetailModule module;

  public StringArrayProvider(GdDetailModule module) {
    this.module = module;
  }

  public static StringArrayProvider create(GdDetailModule module) {
    return new StringArrayProvider(module);
  }

  /**
   * Same as get(). Only null is rejected, so an empty array is returned as is.
   */
  public static String[] provideStringArray(GdDetailModule module) {
    return Preconditions.checkNotNull(module.newTitles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String[] get() {
    // Nothing is cached, and each call asks the module.
    return Preconditions.checkNotNull(module.newTitles(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
