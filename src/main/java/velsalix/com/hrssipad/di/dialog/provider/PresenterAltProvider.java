/*
 * Supplies the DialogHostView returned by XjDetailModule.view() for injection, through get() or
 * the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogHostView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterAltProvider implements Factory<DialogHostView> {
  private final XjDetailModule module;

  public PresenterAltProvider(XjDetailModule module) {
    this.module = module;
  }

  public static PresenterAltProvider create(XjDetailModule module) {
    return new PresenterAltProvider(module);
  }

  /**
   * Same as get(). A null from view() throws a NullPointerException with the given message.
   */
  public static DialogHostView providePresenterAlt(XjDetailModule module) {
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogHostView get() {
    // Nothing is stored here, and each call asks the module.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
