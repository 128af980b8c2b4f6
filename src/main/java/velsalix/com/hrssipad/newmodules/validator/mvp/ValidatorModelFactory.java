package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.c.m;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Same shape as DeviceInspectModelFactory: a new ValidatorModel on each get(), with no caching
 * here.
 */
public final class ValidatorModelFactory implements Factory<ValidatorModel> {
    private final Provider<m> dataManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ValidatorModelFactory(Provider<m> dataManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ValidatorModelFactory create(Provider<m> dataManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new ValidatorModelFactory(dataManagerProvider, gsonProvider, applicationProvider);
    }

    public static ValidatorModel newInstance(m dataManager) {

        return new ValidatorModel(dataManager);
    }

    @Override
    public ValidatorModel get() {
        // The data manager goes through the constructor. Gson and Application are set afterwards,
        // so the constructor cannot read them.
        ValidatorModel instance = newInstance(dataManagerProvider.get());
        ValidatorModelInjector.setGson(instance, gsonProvider.get());
        ValidatorModelInjector.setApplication(instance, applicationProvider.get());
        return instance;
    }

}
