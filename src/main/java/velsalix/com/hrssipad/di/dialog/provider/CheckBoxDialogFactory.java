/*
 * Builds CheckBoxDialog instances for injection: get() pulls an AttachmentView from its provider
 * and hands it to the module, whose result must not be null. The constructor and create() only
 * store the module and provider, and nothing is built until get() is called.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.CheckBoxDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView;

public final class CheckBoxDialogFactory implements Factory<CheckBoxDialog> {
  private final GdPointModule module;
  private final Provider<AttachmentView> dialogDataProvider;

  public CheckBoxDialogFactory(GdPointModule module,
      Provider<AttachmentView> dialogDataProvider) {
    this.module = module;
    this.dialogDataProvider = dialogDataProvider;
  }

  public static CheckBoxDialogFactory create(GdPointModule module,
      Provider<AttachmentView> dialogDataProvider) {
    return new CheckBoxDialogFactory(module, dialogDataProvider);
  }

  /**
   * Static path that needs no factory instance. If the module returns null, checkNotNull throws a
   * NullPointerException carrying the message below instead of passing null on.
   */
  public static CheckBoxDialog provideCheckBoxDialog(GdPointModule instance,
      AttachmentView view) {
    CheckBoxDialog mCheckBoxDialog = instance.provideCheckBoxDialog(view);
    Preconditions.checkNotNull(mCheckBoxDialog, "Cannot return null from a non-@Nullable @Provides method");
    return mCheckBoxDialog;
  }

  @Override
  public CheckBoxDialog get() {
    // A view is requested on every call and nothing is cached here, so each get() asks the module
    // for a dialog again.
    return provideCheckBoxDialog(module, dialogDataProvider.get());
  }
}
