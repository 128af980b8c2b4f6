/*
 * Supplies CommonDialog objects from a GdPointModule: get() calls the module's provideDialog()
 * through the static helper, which rejects a null result. No instance is kept, so each get() asks
 * the module anew.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.CommonDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDialogFactory2 implements Factory<CommonDialog> {
  private final GdPointModule module;

  public CommonDialogFactory2(GdPointModule module) {
    this.module = module;
  }

  public static CommonDialogFactory2 create(GdPointModule module) {
    return new CommonDialogFactory2(module);
  }

  /**
   * Throws a NullPointerException with the given message when provideDialog() returns null.
   */
  public static CommonDialog provideCommonDialog(GdPointModule instance) {
    CommonDialog mDialog = instance.provideDialog();
    Preconditions.checkNotNull(mDialog,
        "Cannot return null from a non-@Nullable @Provides method");
    return mDialog;
  }

  @Override
  public CommonDialog get() {
    return provideCommonDialog(module);
  }
}
