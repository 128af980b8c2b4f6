/*
 * Offers a WaterCameraModel as a WaterCameraDataSource to Dagger. On each get it takes the model
 * from its provider, passes it to the module's provideModel, and returns that same model.
 */
package velsalix.com.hrssipad.di.component2;

import dagger.internal.Factory;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraDataSource;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraModel;

public final class WaterCameraViewFactory implements Factory<WaterCameraDataSource> {
  private final WaterCameraModule module;

  private final Provider<WaterCameraModel> modelProvider;

  public WaterCameraViewFactory(WaterCameraModule module, Provider<WaterCameraModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaterCameraDataSource get() {
    // The model provider is asked on every get. In WaterCameraComponentImpl that provider is a
    // DoubleCheck, so repeated calls yield one model.
    return provideWaterCameraView(module, modelProvider.get());
  }

  public static WaterCameraViewFactory create(WaterCameraModule module,
      Provider<WaterCameraModel> modelProvider) {
    return new WaterCameraViewFactory(module, modelProvider);
  }

  public static WaterCameraDataSource provideWaterCameraView(WaterCameraModule instance,
      WaterCameraModel model) {
    // The module is still invoked, but the model itself is what gets provided.
    instance.provideModel(model);
    // This check runs only after provideModel, so the module receives the value before a null is
    // rejected.
    if (model == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return model;
  }
}
