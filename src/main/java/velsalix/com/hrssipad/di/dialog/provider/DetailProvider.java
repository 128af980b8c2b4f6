/*
 * Supplies an OfflineSubmitModel for injection. get() resolves an XjDetailModel from modelProvider
 * and routes it through the static provideDetail, which calls the module with that model and then
 * returns the same model.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjDetailModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineSubmitModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailProvider implements Factory<OfflineSubmitModel> {
  private final XjDetailModule module;

  private final Provider<XjDetailModel> modelProvider;

  public DetailProvider(XjDetailModule module, Provider<XjDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static DetailProvider create(XjDetailModule module,
      Provider<XjDetailModel> modelProvider) {
    return new DetailProvider(module, modelProvider);
  }

  /**
   * module.provideModel runs first and checkNotNull tests the incoming model afterwards. A null
   * from modelProvider therefore reaches the module before the NullPointerException is thrown.
   */
  public static OfflineSubmitModel provideDetail(XjDetailModule module, XjDetailModel model) {
    // the given model itself is handed out as the contract model
    module.provideModel(model);
    return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OfflineSubmitModel get() {
    // Unlike the no-argument providers, get() delegates to the static method, so a change there
    // applies to both paths.
    return provideDetail(module, modelProvider.get());
  }
}
