/*
 * Produces the header-and-footer wrapper of points for XjBaseInfoModule. get() first obtains an
 * XjPointAdapter from the injected Provider, then hands it to the module's provideWrapper, so the
 * adapter must be resolvable before the wrapper can be built. Both steps run again on every call.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.offlinecache.adapter.XjPointAdapter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity;

public final class XjPointsWrapperFactory implements Factory<HeaderAndFooterWrapper<XjPointsEntity>> {
    private final XjBaseInfoModule module;
    private final Provider<XjPointAdapter> provider;

    public XjPointsWrapperFactory(XjBaseInfoModule module, Provider<XjPointAdapter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static XjPointsWrapperFactory create(XjBaseInfoModule module, Provider<XjPointAdapter> provider) {
        return new XjPointsWrapperFactory(module, provider);
    }

    public static HeaderAndFooterWrapper<XjPointsEntity> provideXjPointsWrapper(XjBaseInfoModule instance, XjPointAdapter adapter) {
        // Only the wrapper is null-checked; the adapter from the provider goes into provideWrapper
        // unchecked.
        return Preconditions.checkNotNull(instance.provideWrapper(adapter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HeaderAndFooterWrapper<XjPointsEntity> get() {
        return provideXjPointsWrapper(module, provider.get());
    }
}
