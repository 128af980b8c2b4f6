/*
 * Dagger factory producing the MaintenanceResultModelContract binding. get() fetches a
 * MaintenceResultModel from the provider, passes it to the module's bindModel, and returns that
 * same model object as the contract.
 */
package velsalix.com.hrssipad.di.maintenance.factory;

import velsalix.com.hrssipad.maintenance.contract.MaintenanceResultModelContract;
import velsalix.com.hrssipad.modules.maintenance.mvp.model.MaintenceResultModel;

public final class MaintenanceResultFactory implements dagger.internal.Factory<MaintenanceResultModelContract> {
  private final MaintenanceResultModule module;
  private final javax.inject.Provider<MaintenceResultModel> maintenceResultProvider;

  public MaintenanceResultFactory(MaintenanceResultModule module,
      javax.inject.Provider<MaintenceResultModel> maintenceResultProvider) {
    this.module = module;
    this.maintenceResultProvider = maintenceResultProvider;
  }

  /**
   * Only stores the module and provider; no model is requested until get().
   */
  public static MaintenanceResultFactory create(MaintenanceResultModule module,
      javax.inject.Provider<MaintenceResultModel> maintenceResultProvider) {
    return new MaintenanceResultFactory(module, maintenceResultProvider);
  }

  /**
   * Whatever bindModel does, the method returns the maintenceResult argument itself. A null
   * argument is still handed to bindModel before the null check throws NullPointerException.
   */
  public static MaintenanceResultModelContract provideMaintenceResult(
      MaintenanceResultModule instance, MaintenceResultModel maintenceResult) {
    instance.bindModel(maintenceResult);
    return dagger.internal.Preconditions.checkNotNull(maintenceResult, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MaintenanceResultModelContract get() {
    // Pulls a fresh value from maintenceResultProvider on each call.
    return provideMaintenceResult(module, maintenceResultProvider.get());
  }
}
