/*
 * Supplies the OfflineModelContract for the offline activity graph. It takes an OfflineModel from
 * modelProvider, passes it to OfflineModule.provideModel and returns that same object. get() reads
 * a new value from modelProvider on each call. The static providePresenter does the work for
 * callers that already hold a model.
 */
package velsalix.com.hrssipad.di.offline.activity;

import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModel;
import velsalix.com.hrssipad.modules.offinepage.mvp.activity.OfflineModelContract;

public final class ActivityPresenterFactory implements dagger.internal.Factory<OfflineModelContract> {
  private final OfflineModule module;
  private final javax.inject.Provider<OfflineModel> modelProvider;

  public ActivityPresenterFactory(OfflineModule module, javax.inject.Provider<OfflineModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static ActivityPresenterFactory create(OfflineModule module,
      javax.inject.Provider<OfflineModel> modelProvider) {
    return new ActivityPresenterFactory(module, modelProvider);
  }

  public static OfflineModelContract providePresenter(OfflineModule module, OfflineModel model) {
    // The model itself is handed out as its contract once the module has received it.
    module.provideModel(model);
    // A null model still reaches provideModel before this check throws NullPointerException with
    // the message below.
    dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public OfflineModelContract get() {
    return providePresenter(module, modelProvider.get());
  }
}
