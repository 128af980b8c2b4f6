/*
 * Supplies a com.jess.arms.d.b for injection: each get() reads a MainView from the provider,
 * passes it to MainModule.providePermissionDialog, and null-checks the result.
 */
package velsalix.com.hrssipad.di.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.main.mvp.MainView;

public final class ImageLoaderFactory implements Factory<com.jess.arms.d.b> {
    private final Provider<MainView> modelProvider;

    private final MainModule module;

    public ImageLoaderFactory(MainModule module, Provider<MainView> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public com.jess.arms.d.b get() {
        // The view provider is queried afresh on every call, and nothing is cached here.
        return provideImageLoader(module, modelProvider.get());
    }

    public static ImageLoaderFactory create(MainModule module, Provider<MainView> modelProvider) {
        return new ImageLoaderFactory(module, modelProvider);
    }

    public static com.jess.arms.d.b provideImageLoader(MainModule instance, MainView view) {
        com.jess.arms.d.b dialog = instance.providePermissionDialog(view);
        // If the module returns null, this throws NullPointerException at once instead of letting
        // null reach the injected field.
        return Preconditions.checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
    }
}
