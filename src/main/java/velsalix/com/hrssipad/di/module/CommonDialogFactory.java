/*
 * Supplies a CommonDialog from CommonModule.provideNetworkErrorDialog, given the MyFragmentView
 * the provider yields when get() runs. Module and provider are set once, in the constructor or
 * through create(), which only calls that constructor.
 */
package velsalix.com.hrssipad.di.module;

import com.jess.arms.widget.CommonDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.MyFragmentView;

public final class CommonDialogFactory implements Factory<CommonDialog> {
  private final CommonModule module;

  private final Provider<MyFragmentView> viewProvider;

  public CommonDialogFactory(CommonModule module, Provider<MyFragmentView> viewProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public CommonDialog get() {  
    // No dialog is stored here; every get() resolves the view and calls the module again.
    return provideNetworkErrorDialog(module, viewProvider.get());
  }

  public static CommonDialogFactory create(CommonModule module, Provider<MyFragmentView> viewProvider) {  
    return new CommonDialogFactory(module, viewProvider);
  }

  /**
   * The static entry lets a caller pass a view directly; a null result from the module throws
   * NullPointerException carrying the message.
   */
  public static CommonDialog provideNetworkErrorDialog(CommonModule module, MyFragmentView view) {  
    return Preconditions.checkNotNull(
        module.provideNetworkErrorDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
