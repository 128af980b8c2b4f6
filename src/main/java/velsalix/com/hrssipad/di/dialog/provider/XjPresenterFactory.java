/*
 * Supplies the InspectionDetailView held by XjResultModule: each get() returns the module's view
 * result after a null check, so every InspectionDetailView injected through this factory comes
 * from that module.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDetailView;

public final class XjPresenterFactory implements Factory<InspectionDetailView> {
    private final XjResultModule module;

    public XjPresenterFactory(XjResultModule module) {
        this.module = module;
    }

    public static XjPresenterFactory create(XjResultModule module) {
        return new XjPresenterFactory(module);
    }

    public static InspectionDetailView provideXjPresenter(XjResultModule instance) {
        // A null view throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.view(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InspectionDetailView get() {
        return provideXjPresenter(module);
    }
}
