/*
 * Supplies a DetailsHandlerModelContract by passing a DetailsHandlerModel to
 * DetailsHandlerModule.provideModel and rejecting a null result. The model arrives through a
 * Provider, so it is fetched only when get() runs.
 */
package velsalix.com.hrssipad.di.workorder.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerModelContract;
import velsalix.com.hrssipad.modules.work_order.mvp.model.DetailsHandlerModel;

public final class DetailsHandlerFactory implements Factory<DetailsHandlerModelContract> {
  private final DetailsHandlerModule detailsHandlerModule;

  private final Provider<DetailsHandlerModel> detailsHandlerModelProvider;

  public DetailsHandlerFactory(DetailsHandlerModule detailsHandlerModule,
				   Provider<DetailsHandlerModel> detailsHandlerModelProvider) {
    this.detailsHandlerModule = detailsHandlerModule;
    this.detailsHandlerModelProvider = detailsHandlerModelProvider;
  }

  public static DetailsHandlerFactory create(DetailsHandlerModule detailsHandlerModule,
			  Provider<DetailsHandlerModel> detailsHandlerModelProvider) {
    return new DetailsHandlerFactory(detailsHandlerModule, detailsHandlerModelProvider);
  }

  /**
   * Static, so a caller holding a module and a model can skip the factory. A null from
   * provideModel throws NullPointerException with the message below.
   */
  public static DetailsHandlerModelContract provideDetailsHandler(DetailsHandlerModule instance,
			  DetailsHandlerModel detailsHandlerModel) {
    return Preconditions.checkNotNull(instance.provideModel(detailsHandlerModel),
				   "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call gets the model and calls provideModel anew. This class caches nothing, so a single
   * shared instance depends on whoever wraps it.
   */
  @Override
  public DetailsHandlerModelContract get() {
    return provideDetailsHandler(detailsHandlerModule, detailsHandlerModelProvider.get());
  }
}
