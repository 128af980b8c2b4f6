/*
 * Supplies the AttachmentView held by GdPointModule: every get() returns whatever the module's
 * view method yields, checked for null each time, so that module alone decides which view is
 * injected.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView;

public final class OfflineCacheFactory implements Factory<AttachmentView> {
    private final GdPointModule module;

    public OfflineCacheFactory(GdPointModule module) {
        this.module = module;
    }

    public static OfflineCacheFactory create(GdPointModule module) {
        return new OfflineCacheFactory(module);
    }

    public static AttachmentView provideOfflineCache(GdPointModule instance) {
        // A null view stops injection with NullPointerException.
        return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AttachmentView get() {
        return provideOfflineCache(module);
    }
}
