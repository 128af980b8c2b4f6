/*
 * Supplies a com.jess.arms.d.b for MainView by handing the view to the module's
 * provideNetworkErrorDialog.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.main.mvp.MainView;

public final class MainViewProviderFactory implements Factory<com.jess.arms.d.b> {
  private final MainModule module;

  private final Provider<MainView> viewProvider;

  public MainViewProviderFactory(MainModule module, Provider<MainView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.b get() {
    // Every get fetches the view and calls the module again. Reuse of one object, as in
    // DaggerMainComponent, comes only from a DoubleCheck wrapper around this factory.
    return provideNetworkErrorDialog(module, viewProvider.get());
  }

  public static MainViewProviderFactory create(MainModule module,
      Provider<MainView> viewProvider) {
    return new MainViewProviderFactory(module, viewProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message shown.
   */
  public static com.jess.arms.d.b provideNetworkErrorDialog(MainModule instance, MainView view) {
    return Preconditions.checkNotNull(instance.provideNetworkErrorDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
