/*
 * Returns the view the module exposes through getView() and throws NullPointerException with a
 * message if it is null; the component caches the first result, so the presenter and the
 * RxPermissions factory share one view.
 */
package velsalix.com.hrssipad.validator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.newmodules.validator.mvp.ValidatorView;

public final class ValidatorViewFactory implements Factory<ValidatorView> {
    private final ValidatorModule validatorModule;

    public ValidatorViewFactory(ValidatorModule validatorModule)
    {
        this.validatorModule = validatorModule;
    }

    public static ValidatorViewFactory create(ValidatorModule validatorModule)
    {
        return new ValidatorViewFactory(validatorModule);
    }

    public static ValidatorView provideView(ValidatorModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads the module again on each call; any caching comes from the component's wrapper.
     */
    @Override
    public ValidatorView get()
    {
        return provideView(validatorModule);
    }
}
