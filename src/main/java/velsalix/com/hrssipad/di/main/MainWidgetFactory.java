/*
 * Supplies an UpdateDialog2 for MainView, built by MainModule from the view.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import velsalix.com.hrssipad.modules.main.mvp.MainView;
import velsalix.com.hrssipad.widget.UpdateDialog2;

public final class MainWidgetFactory implements Factory<UpdateDialog2> {
  private final MainModule module;

  private final Provider<MainView> viewProvider;

  public MainWidgetFactory(MainModule module, Provider<MainView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdateDialog2 get() {
    // Nothing is cached here; DaggerMainComponent wraps this factory in DoubleCheck, so one widget
    // exists per component.
    return provideWidget(module, viewProvider.get());
  }

  public static MainWidgetFactory create(MainModule module, Provider<MainView> viewProvider) {
    return new MainWidgetFactory(module, viewProvider);
  }

  /**
   * Calls the module's provideLoadingDialog, whose result must be an UpdateDialog2; a null result
   * throws NullPointerException.
   */
  public static UpdateDialog2 provideWidget(MainModule instance, MainView view) {
    return Preconditions.checkNotNull(instance.provideLoadingDialog(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
