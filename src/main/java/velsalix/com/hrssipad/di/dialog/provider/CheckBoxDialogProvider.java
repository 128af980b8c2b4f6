/*
 * Supplies a CheckBoxDialog for injection. get() resolves a DialogView from dataProvider, passes
 * it to GdDeviceItemModule.provideCheckBoxDialog, and rejects a null dialog through checkNotNull.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.CheckBoxDialog;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckBoxDialogProvider implements Factory<CheckBoxDialog> {
  private final GdDeviceItemModule module;

  /**
   * Resolved on every get(), so the module receives whatever DialogView this Provider yields at
   * that moment.
   */
  private final Provider<DialogView> dataProvider;

  public CheckBoxDialogProvider(GdDeviceItemModule module, Provider<DialogView> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  public static CheckBoxDialogProvider create(GdDeviceItemModule module,
      Provider<DialogView> dataProvider) {
    return new CheckBoxDialogProvider(module, dataProvider);
  }

  /**
   * For callers that already hold the DialogView. The module call and null check are the same as
   * in get().
   */
  public static CheckBoxDialog provideCheckBoxDialog(GdDeviceItemModule module,
      DialogView dialogView) {
    return Preconditions.checkNotNull(module.provideCheckBoxDialog(dialogView), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CheckBoxDialog get() {
    // dataProvider runs before the module, so a failure there stops the dialog from being built.
    return Preconditions.checkNotNull(module.provideCheckBoxDialog(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
