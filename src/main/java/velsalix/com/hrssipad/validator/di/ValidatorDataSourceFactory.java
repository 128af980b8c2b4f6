package velsalix.com.hrssipad.validator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel2;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorModel;

/**
 * Lets the module turn the concrete ValidatorModel into the ValidatorModel2 the presenter
 * takes. The model provider is called on each get(); the component caches both the model and this
 * result.
 */
public final class ValidatorDataSourceFactory implements Factory<ValidatorModel2> {
    private final ValidatorModule validatorModule;

    private final Provider<ValidatorModel> modelProvider;

    public ValidatorDataSourceFactory(ValidatorModule validatorModule, Provider<ValidatorModel> modelProvider)
    {
        this.validatorModule = validatorModule;
        this.modelProvider = modelProvider;
    }

    public static ValidatorDataSourceFactory create(ValidatorModule validatorModule, Provider<ValidatorModel> modelProvider)
    {
        return new ValidatorDataSourceFactory(validatorModule, modelProvider);
    }

    /**
     * A null result from the module fails here with the given message instead of being handed to
     * the presenter.
     */
    public static ValidatorModel2 provideModel(ValidatorModule instance, ValidatorModel model)
    {
        return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValidatorModel2 get() {
        return provideModel(validatorModule, modelProvider.get());
    }
}
