/*
 * Supplies the DetailsHandlerView from a DetailsHandlerModule's getView, turning a null into a
 * NullPointerException with the given message.
 */
package velsalix.com.hrssipad.di.workorder.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import velsalix.com.hrssipad.di.workorder.contract.DetailsHandlerView;

public final class WorkOrderHandlerFactory implements Factory<DetailsHandlerView> {
  private final DetailsHandlerModule detailsHandlerModule;

  public WorkOrderHandlerFactory(DetailsHandlerModule detailsHandlerModule) {
    this.detailsHandlerModule = detailsHandlerModule;
  }

  public static WorkOrderHandlerFactory create(DetailsHandlerModule detailsHandlerModule) {
    return new WorkOrderHandlerFactory(detailsHandlerModule);
  }

  /**
   * Static, so the value can be obtained from a module without a factory instance.
   */
  public static DetailsHandlerView provideWorkOrderHandler(DetailsHandlerModule instance) {
    return Preconditions.checkNotNull(instance.  getView(),
	"Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call repeats the getView lookup; the factory itself keeps no result.
   */
  @Override
  public DetailsHandlerView get() {
	    return provideWorkOrderHandler(detailsHandlerModule);
  }
}
