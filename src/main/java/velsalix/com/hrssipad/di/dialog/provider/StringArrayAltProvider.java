/*
 * Supplies a String array for injection from XjDetailModule.newTitles(), through get() or the
 * static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringArrayAltProvider implements Factory<String[]> {
  private final XjDetailModule module;

  public StringArrayAltProvider(XjDetailModule module) {
    this.module = module;
  }

  public static StringArrayAltProvider create(XjDetailModule module) {
    return new StringArrayAltProvider(module);
  }

  /**
   * Same as get(). A null array throws a NullPointerException, while an empty array passes the
   * check.
   */
  public static String[] provideStringArrayAlt(XjDetailModule module) {
    return Preconditions.checkNotNull(module.newTitles(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String[] get() {
    // Asks the module on each call.
    return Preconditions.checkNotNull(module.newTitles(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
