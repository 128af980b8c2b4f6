/*
 * Produces an UpdateModel by resolving a MyModel from its provider and passing it to
 * CommonModule.provideModel. Module and provider are set once. get() resolves the model, and the
 * static method applies the shared null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.UpdateModel;
import velsalix.com.hrssipad.modules.my.mvp.model.MyModel;

public final class MyFactory implements Factory<UpdateModel> {
  private final CommonModule module;

  private final Provider<MyModel> providerProvider;

  public MyFactory(CommonModule module, Provider<MyModel> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateModel get() {  
    // The MyModel is resolved on every get(), so each request sends the module the provider's
    // current instance.
    return provideModel(module, providerProvider.get());
  }

  public static MyFactory create(CommonModule module, Provider<MyModel> providerProvider) {  
    return new MyFactory(module, providerProvider);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException with the message.
   */
  public static UpdateModel provideModel(CommonModule module, MyModel model) {  
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
