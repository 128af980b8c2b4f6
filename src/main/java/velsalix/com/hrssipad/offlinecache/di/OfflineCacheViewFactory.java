/*
 * Hands out the view held by the module through getView() and throws NullPointerException if it is
 * null; the component caches the first result, so every consumer gets the same view.
 */
package velsalix.com.hrssipad.offlinecache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.newmodules.offlinecache.mvp.NewOfflineCacheView;

public final class OfflineCacheViewFactory implements Factory<NewOfflineCacheView> {
    private final NewOfflineCacheModule module;

    public OfflineCacheViewFactory(NewOfflineCacheModule module) {
        this.module = module;
    }

    public static OfflineCacheViewFactory create(NewOfflineCacheModule module) {
        return new OfflineCacheViewFactory(module);
    }

    public static NewOfflineCacheView provideView(NewOfflineCacheModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NewOfflineCacheView get() {
        // Takes no argument: the view comes only from the module instance given at construction.
        return provideView(module);
    }
}
