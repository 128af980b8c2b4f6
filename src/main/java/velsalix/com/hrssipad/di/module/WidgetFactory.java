/*
 * Supplies an UpdateDialog by resolving an UpdateView from its provider and handing it to
 * SettingModule.provideUpdateDialog. It follows the same view-then-module order as the other
 * SettingModule factories that take a Provider of UpdateView.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.UpdateView;
import velsalix.com.hrssipad.widget.UpdateDialog;

public final class WidgetFactory implements Factory<UpdateDialog> {
  private final SettingModule module;

  private final Provider<UpdateView> viewProvider;

  public WidgetFactory(SettingModule module, Provider<UpdateView> viewProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdateDialog get() {  
    // The view is resolved per call, so this factory keeps no dialog or view between requests.
    return provideUpdateDialog(module, viewProvider.get());
  }

  public static WidgetFactory create(SettingModule module, Provider<UpdateView> viewProvider) {  
    return new WidgetFactory(module, viewProvider);
  }

  public static UpdateDialog provideUpdateDialog(SettingModule module, UpdateView view) {  
    // A null dialog from the module throws NullPointerException carrying the message.
    return Preconditions.checkNotNull(
        module.provideUpdateDialog(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
