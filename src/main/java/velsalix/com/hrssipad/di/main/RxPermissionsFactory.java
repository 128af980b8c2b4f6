/*
 * Supplies an RxPermissions by reading a MainView from the provider on each get() and passing it
 * to MainModule.provideRxPermissions, with a null result rejected.
 */
package velsalix.com.hrssipad.di.main;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.main.mvp.MainView;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
    private final Provider<MainView> modelProvider;

    private final MainModule module;

    public RxPermissionsFactory(MainModule module, Provider<MainView> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RxPermissions get() {
        // No instance is kept here; each call goes back through the provider and the module.
        return provideRxPermissions(module, modelProvider.get());
    }

    public static RxPermissionsFactory create(MainModule module, Provider<MainView> modelProvider) {
        return new RxPermissionsFactory(module, modelProvider);
    }

    public static RxPermissions provideRxPermissions(MainModule instance, MainView view) {
        RxPermissions permissions = instance.provideRxPermissions(view);
        // A null from the module surfaces as NullPointerException at injection time.
        return Preconditions.checkNotNull(permissions, "Cannot return null from a non-@Nullable @Provides method");
    }
}
