/*
 * Supplies an UpdateDialog for injection: each get() reads a MainView from the provider, passes it
 * to MainModule.provideProgressView, and null-checks what comes back.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.main.mvp.MainView;
import velsalix.com.hrssipad.widget.UpdateDialog;

public final class LoadingDialogFactory implements Factory<UpdateDialog> {
    private final Provider<MainView> modelProvider;

    private final MainModule module;

    public LoadingDialogFactory(MainModule module, Provider<MainView> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UpdateDialog get() {
        // Nothing is cached, so each call reaches the module again with whatever view the provider
        // returns at that moment.
        return provideLoadingDialog(module, modelProvider.get());
    }

    public static LoadingDialogFactory create(MainModule module, Provider<MainView> modelProvider) {
        return new LoadingDialogFactory(module, modelProvider);
    }

    public static UpdateDialog provideLoadingDialog(MainModule instance, MainView view) {
        UpdateDialog updateDialog = instance.provideProgressView(view);
        // A null dialog throws NullPointerException here instead of being injected.
        return Preconditions.checkNotNull(updateDialog, "Cannot return null from a non-@Nullable @Provides method");
    }
}
