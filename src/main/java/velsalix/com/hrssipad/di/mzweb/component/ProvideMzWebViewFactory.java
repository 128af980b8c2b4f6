/*
 * Each get() resolves a MzWebModel from modelProvider, hands it to the module's provideModel, then
 * checks that same model and casts it to MzWebModel2.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel;
import velsalix.com.hrssipad.modules.mzweb.mvp.MzWebModel2;

public final class ProvideMzWebViewFactory implements dagger.internal.Factory<MzWebModel2> {
  private final MzWebModule module;

  private final javax.inject.Provider<MzWebModel> modelProvider;

  public ProvideMzWebViewFactory(MzWebModule module, javax.inject.Provider<MzWebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ProvideMzWebViewFactory create(MzWebModule module,
      javax.inject.Provider<MzWebModel> modelProvider) {
    return new ProvideMzWebViewFactory(module, modelProvider);
  }

  /**
   * Because the cast applies to the incoming model, get() returns an MzWebModel2 only when that
   * object already is one and throws ClassCastException otherwise. A null model reaches
   * provideModel before the null check rejects it.
   */
  public static MzWebModel2 provideMzWebView(MzWebModule module, MzWebModel model) {
    // the module's result is not used; the passed model itself is checked and returned
    module.provideModel(model);
    dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return (MzWebModel2) model;
  }

  @Override
  public MzWebModel2 get() {
    return provideMzWebView(module, modelProvider.get());
  }
}
