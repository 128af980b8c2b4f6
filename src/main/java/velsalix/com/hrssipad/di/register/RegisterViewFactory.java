/*
 * Supplies an IRegisterModel by taking a RegisterModel from its provider, handing it to
 * RegisterModule.provideModel, and returning that same object.
 */
package velsalix.com.hrssipad.di.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.register.mvp.IRegisterModel;
import velsalix.com.hrssipad.modules.register.mvp.RegisterModel;

public final class RegisterViewFactory implements Factory<IRegisterModel>{
    private final RegisterModule module;
    private final Provider<RegisterModel> registerModelProvider;

    public RegisterViewFactory(RegisterModule module, Provider<RegisterModel> registerModelProvider) {
        this.module = module;
        this.registerModelProvider = registerModelProvider;
    }

    public static RegisterViewFactory create(RegisterModule module, Provider<RegisterModel> registerModelProvider) {
        return new RegisterViewFactory(module, registerModelProvider);
    }

    public static IRegisterModel provideRegisterView(RegisterModule module, RegisterModel registerModel) {
        // Called for its effect on the module only; whatever it returns is ignored, and the model
        // argument itself is returned.
        module.provideModel(registerModel);
        return Preconditions.checkNotNull(registerModel, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IRegisterModel get() {
        // A fresh provider lookup and provideModel call happen on each get();
        // DaggerRegisterComponent caches the result with DoubleCheck, so the module sees the model
        // once.
        return provideRegisterView(module, registerModelProvider.get());
    }
}
