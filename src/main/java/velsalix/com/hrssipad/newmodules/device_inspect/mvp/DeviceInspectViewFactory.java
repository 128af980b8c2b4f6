/*
 * Hands Dagger the DeviceInspectView that DeviceInspectModule.provideView returns, and rejects
 * null with a NullPointerException.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DeviceInspectViewFactory implements Factory<DeviceInspectView> {
    /**
     * Kept as the module itself, so every get asks the module again and receives whatever it
     * returns at that moment.
     */
    private final DeviceInspectModule module;

    public DeviceInspectViewFactory(DeviceInspectModule module) {

        this.module = module;
    }

    public static DeviceInspectViewFactory create(DeviceInspectModule module) {

        return new DeviceInspectViewFactory(module);
    }

    public static DeviceInspectView provideView(DeviceInspectModule module) {

        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceInspectView get() {

        return provideView(module);
    }

}
