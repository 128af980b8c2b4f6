/*
 * Supplies an InspectionSubmitModel for injection. get() resolves an XjStandardDetailModel from
 * modelProvider and passes it to the static provideStandardDetail, which calls
 * XjStandardDetailModule.provideModel with it and returns that same model.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjStandardDetailModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionSubmitModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandardDetailProvider implements Factory<InspectionSubmitModel> {
  private final XjStandardDetailModule module;

  private final Provider<XjStandardDetailModel> modelProvider;

  public StandardDetailProvider(XjStandardDetailModule module,
      Provider<XjStandardDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static StandardDetailProvider create(XjStandardDetailModule module,
      Provider<XjStandardDetailModel> modelProvider) {
    return new StandardDetailProvider(module, modelProvider);
  }

  /**
   * The module call comes before the null check, and the check covers the incoming model. A null
   * from modelProvider is passed to provideModel first and then rejected with a
   * NullPointerException.
   */
  public static InspectionSubmitModel provideStandardDetail(XjStandardDetailModule module,
      XjStandardDetailModel model) {
    // the given model itself is handed out as the contract model
    module.provideModel(model);
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InspectionSubmitModel get() {
    // Delegates to the static method, so any change to it affects both entry points.
    return provideStandardDetail(module, modelProvider.get());
  }
}
