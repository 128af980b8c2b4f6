/*
 * Turns the module's getView method into a Dagger Factory for WaterCameraView, throwing
 * NullPointerException when the module returns null.
 */
package velsalix.com.hrssipad.di.component2;

import dagger.internal.Factory;
import velsalix.com.hrssipad.modules.watercamera.mvp.WaterCameraView;

public final class WaterCameraContractFactory implements Factory<WaterCameraView> {
  private final WaterCameraModule module;

  public WaterCameraContractFactory(WaterCameraModule module) {
    this.module = module;
  }

  @Override
  public WaterCameraView get() {
    // Asks the module again on every get. WaterCameraComponentImpl wraps this factory in
    // DoubleCheck, so the view is read there only once.
    return provideWaterCameraContract(module);
  }

  public static WaterCameraContractFactory create(WaterCameraModule module) {
    return new WaterCameraContractFactory(module);
  }

  public static WaterCameraView provideWaterCameraContract(WaterCameraModule instance) {
    WaterCameraView proxyInstance = instance.getView();
    if (proxyInstance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyInstance;
  }
}
