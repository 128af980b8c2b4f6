/*
 * Builds the RxPermissions object by passing the view from the view provider to the module's
 * provideRxPermissions(), and rejects a null result. The component passes its cached view
 * provider, so the permissions object is tied to the same view the presenter gets.
 */
package velsalix.com.hrssipad.validator.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorView;

public final class ValidatorRxPermissionsFactory implements Factory<RxPermissions> {
    private final ValidatorModule validatorModule;

    private final Provider<ValidatorView> viewContractProvider;

    public ValidatorRxPermissionsFactory(ValidatorModule validatorModule, Provider<ValidatorView> viewContractProvider)
    {
        this.validatorModule = validatorModule;
        this.viewContractProvider = viewContractProvider;
    }

    public static ValidatorRxPermissionsFactory create(ValidatorModule validatorModule, Provider<ValidatorView> viewContractProvider) {
        return new ValidatorRxPermissionsFactory(validatorModule, viewContractProvider);
    }

    public static RxPermissions providePermissions(ValidatorModule instance, ValidatorView view) {
        return Preconditions.checkNotNull(instance.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxPermissions get() {
        // The view provider is asked on every call; caching happens only in the DoubleCheck
        // wrapper that the component adds.
        return providePermissions(validatorModule, viewContractProvider.get());
    }
}
