/*
 * Binds the OrderTrackModel contract to a concrete XjOrderTrackModel: get() fetches a model from
 * modelProvider, gives it to the module's provideModel(), and returns that same object typed as
 * the contract. The factory stores only the module and the provider, and builds nothing until
 * get() is called.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderTrackModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.XjOrderTrackModel;

public final class OrderTrackModelBindingFactory implements Factory<OrderTrackModel> {
  private final XjOrderTrackModule module;

  private final Provider<XjOrderTrackModel> modelProvider;

  public OrderTrackModelBindingFactory(XjOrderTrackModule module,
      Provider<XjOrderTrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static OrderTrackModelBindingFactory create(XjOrderTrackModule module,
      Provider<XjOrderTrackModel> modelProvider) {
    return new OrderTrackModelBindingFactory(module, modelProvider);
  }

  /**
   * provideModel() is called for its effect on the module. The value handed back is the model
   * argument itself, and the null check, run after that call, throws a NullPointerException if the
   * provider supplied null.
   */
  public static OrderTrackModel provideOrderTrackContract(XjOrderTrackModule instance,
      XjOrderTrackModel model) {
    instance.provideModel(model);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public OrderTrackModel get() {
    return provideOrderTrackContract(module, modelProvider.get());
  }
}
