/*
 * Supplies the MzWebView2 returned by the module's provideView, asking the module again on every
 * get() and keeping nothing itself.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebView2;

public final class ProvideMzWebCallbackFactory implements dagger.internal.Factory<MzWebView2> {
  private final MzWebModule module;

  public ProvideMzWebCallbackFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideMzWebCallbackFactory create(MzWebModule module) {
    return new ProvideMzWebCallbackFactory(module);
  }

  /**
   * A null view stops here with NullPointerException, so dependents never receive null.
   */
  public static MzWebView2 provideMzWebCallback(MzWebModule module) {
    MzWebView2 view = module.provideView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  @Override
  public MzWebView2 get() {
    return provideMzWebCallback(module);
  }
}
