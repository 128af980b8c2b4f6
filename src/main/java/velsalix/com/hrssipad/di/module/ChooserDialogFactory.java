/*
 * Supplies a CommonDialog by resolving a MyFragmentView from its provider and passing it to
 * CommonModule.provideLogoutDialog. CommonDialogFactory differs only in asking the same module for
 * provideNetworkErrorDialog, so the two yield CommonDialog values from different module methods.
 */
package velsalix.com.hrssipad.di.module;

import com.jess.arms.widget.CommonDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.MyFragmentView;

public final class ChooserDialogFactory implements Factory<CommonDialog> {
  private final CommonModule module;

  private final Provider<MyFragmentView> viewProvider;

  public ChooserDialogFactory(CommonModule module, Provider<MyFragmentView> viewProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommonDialog get() {  
    // The view is obtained on each get(), then handed to the module in the same call.
    return provideLogoutDialog(module, viewProvider.get());
  }

  public static ChooserDialogFactory create(CommonModule module, Provider<MyFragmentView> viewProvider) {  
    return new ChooserDialogFactory(module, viewProvider);
  }

  /**
   * A null dialog from the module raises NullPointerException with the message.
   */
  public static CommonDialog provideLogoutDialog(CommonModule module, MyFragmentView view) {  
    return Preconditions.checkNotNull(
        module.provideLogoutDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
