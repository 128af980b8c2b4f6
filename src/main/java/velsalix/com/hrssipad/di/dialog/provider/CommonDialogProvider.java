/*
 * Supplies a CommonDialog for injection by calling XjDetailModule.provideDialog(), through get()
 * or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.CommonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDialogProvider implements Factory<CommonDialog> {
  private final XjDetailModule module;

  public CommonDialogProvider(XjDetailModule module) {
    this.module = module;
  }

  public static CommonDialogProvider create(XjDetailModule module) {
    return new CommonDialogProvider(module);
  }

  /**
   * Same as get(). A null from provideDialog() throws a NullPointerException with the given
   * message.
   */
  public static CommonDialog provideCommonDialog(XjDetailModule module) {
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommonDialog get() {
    // Calls the module on each get(), with no caching in this class.
    return Preconditions.checkNotNull(module.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
