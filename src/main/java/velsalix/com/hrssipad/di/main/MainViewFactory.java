/*
 * Supplies a MainModel2 by taking a MainModel from the provider, registering it with
 * MainModule.bindModel, and returning that same instance, which must therefore also be a
 * MainModel2.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.main.mvp.MainModel;
import velsalix.com.hrssipad.modules.main.mvp.MainModel2;

public final class MainViewFactory implements Factory<MainModel2> {
    private final Provider<MainModel> modelProvider;

    private final MainModule module;

    public MainViewFactory(MainModule module, Provider<MainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MainModel2 get() {
        return provideMainView(module, modelProvider.get());
    }

    public static MainViewFactory create(MainModule module, Provider<MainModel> modelProvider) {
        return new MainViewFactory(module, modelProvider);
    }

    public static MainModel2 provideMainView(MainModule instance, MainModel model) {
        // bindModel runs on every get(), so the module is told about each model the provider
        // yields, one call per request.
        instance.bindModel(model);
        // the bound model itself is provided
        return Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    }
}
