/*
 * Creates DeviceInspectPresenter objects for Dagger. The repository and the view go through the
 * constructor, then DeviceInspectPresenterInjector assigns RxErrorHandler and Application to
 * fields. The repository type matches what DeviceInspectModelContractFactory produces.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceInspectPresenterFactory implements Factory<DeviceInspectPresenter> {
    /**
     * The fields hold providers rather than values, so nothing is resolved until get runs.
     */
    private final Provider<DeviceInspectRepository> modelContractProvider;
    private final Provider<DeviceInspectView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;

    public DeviceInspectPresenterFactory(Provider<DeviceInspectRepository> modelContractProvider, Provider<DeviceInspectView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider) {

        this.modelContractProvider = modelContractProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DeviceInspectPresenterFactory create(Provider<DeviceInspectRepository> modelContractProvider, Provider<DeviceInspectView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider) {

        return new DeviceInspectPresenterFactory(modelContractProvider, viewProvider, rxErrorHandlerProvider, applicationProvider);
    }

    /**
     * Builds without field injection, so mErrorHandler and mApplication stay unset unless the
     * injector is called afterwards.
     */
    public static DeviceInspectPresenter newInstance(DeviceInspectRepository modelContract, DeviceInspectView view) {

        return new DeviceInspectPresenter(modelContract, view);
    }

    @Override
    public DeviceInspectPresenter get() {
        // The repository is fetched before the view, matching the constructor's parameter order.
        // The two setters follow, so the constructor cannot depend on the error handler or the
        // application.
        DeviceInspectPresenter instance = newInstance(modelContractProvider.get(), viewProvider.get());
        DeviceInspectPresenterInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
        DeviceInspectPresenterInjector.setApplication(instance, applicationProvider.get());
        return instance;
    }

}
