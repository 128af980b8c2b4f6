/*
 * Produces a com.jess.arms.d.b for MainView through MainModule, which receives the view fetched
 * from the view provider.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.main.mvp.MainView;

public final class MainDialogFactory implements Factory<com.jess.arms.d.b> {
  private final MainModule module;

  private final Provider<MainView> viewProvider;

  public MainDialogFactory(MainModule module, Provider<MainView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.b get() {
    // Fetches the view and asks the module again on every call.
    return provideDialog(module, viewProvider.get());
  }

  public static MainDialogFactory create(MainModule module, Provider<MainView> viewProvider) {
    return new MainDialogFactory(module, viewProvider);
  }

  /**
   * Delegates to provideUpgradeDialog, and a null from the module throws NullPointerException.
   * Being static, it needs no factory instance.
   */
  public static com.jess.arms.d.b provideDialog(MainModule instance, MainView view) {
    return Preconditions.checkNotNull(instance.provideUpgradeDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
