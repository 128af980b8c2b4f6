/*
 * Supplies an XjPointAdapter for injection by calling XjBaseInfoModule.provideAdapter(), through
 * get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.offlinecache.adapter.XjPointAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperProvider implements Factory<XjPointAdapter> {
  private final XjBaseInfoModule module;

  public HelperProvider(XjBaseInfoModule module) {
    this.module = module;
  }

  public static HelperProvider create(XjBaseInfoModule module) {
    return new HelperProvider(module);
  }

  /**
   * Same as get(). A null adapter throws a NullPointerException.
   */
  public static XjPointAdapter provideHelper(XjBaseInfoModule module) {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public XjPointAdapter get() {
    // Each get() asks the module afresh.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
