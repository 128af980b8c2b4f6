/*
 * Supplies the IRegisterView held by a RegisterModule, calling module.getView() each time get() or
 * the static provideRegisterInteractor runs.
 */
package velsalix.com.hrssipad.di.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.register.mvp.IRegisterView;

public final class RegisterInteractorFactory implements Factory<IRegisterView> {
    private final RegisterModule module;

    public RegisterInteractorFactory(RegisterModule module) {
        this.module = module;
    }

    public static RegisterInteractorFactory create(RegisterModule registerModule) {
        return new RegisterInteractorFactory(registerModule);
    }

    /**
     * A null view throws NullPointerException; in DaggerRegisterComponent this runs once per
     * component because the factory is wrapped in DoubleCheck.
     */
    public static IRegisterView provideRegisterInteractor(RegisterModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IRegisterView get() {
        return provideRegisterInteractor(module);
    }
}
