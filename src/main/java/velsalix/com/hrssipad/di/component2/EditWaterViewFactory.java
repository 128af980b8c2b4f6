/*
 * Offers an EditWaterModel as an EditWaterModelContract to Dagger. On each get it takes the model
 * from its provider, passes it to the module's provideModel, and returns that same model.
 */
package velsalix.com.hrssipad.di.component2;

import dagger.internal.Factory;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModel;
import velsalix.com.hrssipad.modules.watercamera.eidt.EditWaterModelContract;

public final class EditWaterViewFactory implements Factory<EditWaterModelContract> {
  private final EditWaterModule module;

  private final Provider<EditWaterModel> modelProvider;

  public EditWaterViewFactory(EditWaterModule module, Provider<EditWaterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditWaterModelContract get() {
    // The model provider is asked on every get. In EditWaterComponentImpl that provider is a
    // DoubleCheck, so repeated calls yield one model.
    return provideEditWaterView(module, modelProvider.get());
  }

  public static EditWaterViewFactory create(EditWaterModule module,
      Provider<EditWaterModel> modelProvider) {
    return new EditWaterViewFactory(module, modelProvider);
  }

  public static EditWaterModelContract provideEditWaterView(EditWaterModule instance,
      EditWaterModel model) {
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
