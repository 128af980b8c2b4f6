/*
 * Turns the module's getView method into a Dagger Factory for WaterCameraEditView, throwing
 * NullPointerException when the module returns null.
 */
package velsalix.com.hrssipad.di.component2;

import dagger.internal.Factory;
import velsalix.com.hrssipad.modules.watercamera.eidt.WaterCameraEditView;

public final class EditWaterContractFactory implements Factory<WaterCameraEditView> {
  private final EditWaterModule module;

  public EditWaterContractFactory(EditWaterModule module) {
    this.module = module;
  }

  @Override
  public WaterCameraEditView get() {
    // Asks the module again on every get. The component wraps this factory in DoubleCheck, so the
    // view is read there only once.
    return provideEditWaterContract(module);
  }

  public static EditWaterContractFactory create(EditWaterModule module) {
    return new EditWaterContractFactory(module);
  }

  public static WaterCameraEditView provideEditWaterContract(EditWaterModule instance) {
    WaterCameraEditView proxyInstance = instance.getView();
    if (proxyInstance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return proxyInstance;
  }
}
