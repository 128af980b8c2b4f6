/*
 * Produces a com.jess.arms.d.a for MainView by asking MainModule to build it from the view taken
 * from the view provider.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.main.mvp.MainView;

public final class MainAlertFactory implements Factory<com.jess.arms.d.a> {
  private final MainModule module;

  private final Provider<MainView> viewProvider;

  public MainAlertFactory(MainModule module, Provider<MainView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.jess.arms.d.a get() {
    // The view is fetched on each get, and no result is cached here.
    return provideAlert(module, viewProvider.get());
  }

  public static MainAlertFactory create(MainModule module, Provider<MainView> viewProvider) {
    return new MainAlertFactory(module, viewProvider);
  }

  /**
   * Delegates to the module's provideProgressDialog with the view; a null result throws
   * NullPointerException instead of being returned.
   */
  public static com.jess.arms.d.a provideAlert(MainModule instance, MainView view) {
    return Preconditions.checkNotNull(instance.provideProgressDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
