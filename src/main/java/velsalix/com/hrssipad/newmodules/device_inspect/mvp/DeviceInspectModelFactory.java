/*
 * Builds a DeviceInspectModel for Dagger in two phases: the constructor receives the m value, then
 * DeviceInspectModelInjector assigns Gson and Application to the model's fields. Each get asks
 * every provider again, so whether instances are shared depends on how those providers are scoped.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.c.m;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInspectModelFactory implements Factory<DeviceInspectModel> {
    private final Provider<m> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public DeviceInspectModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static DeviceInspectModelFactory create(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new DeviceInspectModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Runs the constructor step only, so a model made here still has its gson and application
     * fields unset.
     */
    public static DeviceInspectModel newInstance(m dataManager) {

        return new DeviceInspectModel(dataManager);
    }

    @Override
    public DeviceInspectModel get() {
        DeviceInspectModel instance = newInstance(repositoryManagerProvider.get());
        // The field setters run after construction, so the model's constructor cannot use gson or
        // application.
        DeviceInspectModelInjector.setGson(instance, gsonProvider.get());
        DeviceInspectModelInjector.setApplication(instance, applicationProvider.get());
        return instance;
    }

}
