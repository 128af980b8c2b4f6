/*
 * Supplies the OfflineCacheModel2 binding by reading it from a MotionTypeByTransportModule
 * instance: get() delegates to the static provide method, which asks the module for its view and
 * rejects null.
 */
package velsalix.com.hrssipad.transport.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.yf_transport.contract.OfflineCacheModel2;

public final class MotionTypePresenterFactory implements Factory<OfflineCacheModel2> {
    private final MotionTypeByTransportModule module;

    public MotionTypePresenterFactory(MotionTypeByTransportModule module) {
        this.module = module;
    }

    public static MotionTypePresenterFactory create(MotionTypeByTransportModule module) {
        return new MotionTypePresenterFactory(module);
    }

    /**
     * Throws NullPointerException with the fixed message when module.getView() returns null, so a
     * value returned from here is never null.
     */
    public static OfflineCacheModel2 provideMotionTypePresenter(MotionTypeByTransportModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OfflineCacheModel2 get() {
        return MotionTypePresenterFactory.provideMotionTypePresenter(module);
    }
}
