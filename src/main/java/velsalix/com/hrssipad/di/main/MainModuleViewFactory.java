/*
 * Supplies the MainView that MainModule already holds, read through getView() on each get() call
 * and null-checked.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.main.mvp.MainView;

public final class MainModuleViewFactory implements Factory<MainView> {
    private final MainModule module;

    public MainModuleViewFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public MainView get() {
        return provideMainModel(module);
    }

    public static MainModuleViewFactory create(MainModule module) {
        return new MainModuleViewFactory(module);
    }

    public static MainView provideMainModel(MainModule instance) {
        MainView view = instance.getView();
        // If the module has no view yet, this throws NullPointerException, so the module must
        // carry its view before anything injects MainView.
        return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    }
}
