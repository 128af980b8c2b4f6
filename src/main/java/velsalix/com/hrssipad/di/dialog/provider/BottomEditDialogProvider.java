/*
 * Supplies a BottomEditDialog for injection by calling GdPointModule.provideBottomDialog(), either
 * through get() or through the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.BottomEditDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomEditDialogProvider implements Factory<BottomEditDialog> {
  private final GdPointModule module;

  public BottomEditDialogProvider(GdPointModule module) {
    this.module = module;
  }

  public static BottomEditDialogProvider create(GdPointModule module) {
    return new BottomEditDialogProvider(module);
  }

  /**
   * Same call and null check as get(). A null dialog from the module throws a NullPointerException
   * instead of being injected.
   */
  public static BottomEditDialog provideBottomEditDialog(GdPointModule module) {
    return Preconditions.checkNotNull(module.provideBottomDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BottomEditDialog get() {
    // Each call asks the module again, and nothing is cached here.
    return Preconditions.checkNotNull(module.provideBottomDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
