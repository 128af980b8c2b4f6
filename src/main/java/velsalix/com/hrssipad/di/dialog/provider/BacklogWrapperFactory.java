/*
 * Produces the header-and-footer wrapper for GdBaseInfoModule. get() first obtains a
 * GdWorkOrderAdapter from the injected Provider and then passes it to the module's provideWrapper,
 * so the adapter must be resolvable before the wrapper can be built. Both steps run again on each
 * call.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.offlinecache.adapter.GdWorkOrderAdapter;
import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class BacklogWrapperFactory implements Factory<HeaderAndFooterWrapper<BacklogEntity>> {
    private final GdBaseInfoModule module;
    private final Provider<GdWorkOrderAdapter> provider;

    public BacklogWrapperFactory(GdBaseInfoModule module, Provider<GdWorkOrderAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BacklogWrapperFactory create(GdBaseInfoModule module, Provider<GdWorkOrderAdapter> provider) {
        return new BacklogWrapperFactory(module, provider);
    }

    public static HeaderAndFooterWrapper<BacklogEntity> provideBacklogWrapper(GdBaseInfoModule instance, GdWorkOrderAdapter adapter) {
        // Only the wrapper returned by the module is null-checked; a null adapter from the
        // provider goes straight into provideWrapper.
        return Preconditions.checkNotNull(instance.provideWrapper(adapter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HeaderAndFooterWrapper<BacklogEntity> get() {
        return provideBacklogWrapper(module, provider.get());
    }
}
