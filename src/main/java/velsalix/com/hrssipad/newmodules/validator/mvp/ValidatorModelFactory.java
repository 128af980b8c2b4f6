/*
 * Builds ValidatorModel instances for Dagger. get creates the model from the m provider, then sets
 * gson and application through ValidatorModelInjector. Every call to get resolves all three
 * providers again.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.c.m;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatorModelFactory implements Factory<ValidatorModel> {
    /**
     * Its value is the only constructor argument of ValidatorModel.
     */
    private final Provider<m> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ValidatorModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ValidatorModelFactory create(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

        return new ValidatorModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Constructs without injecting fields, leaving gson and application unset.
     */
    public static ValidatorModel newInstance(m dataManager) {

        return new ValidatorModel(dataManager);
    }

    @Override
    public ValidatorModel get() {
        ValidatorModel instance = newInstance(repositoryManagerProvider.get());
        // The setters run only after the constructor returns, so ValidatorModel's constructor
        // cannot use gson or application.
        ValidatorModelInjector.setGson(instance, gsonProvider.get());
        ValidatorModelInjector.setApplication(instance, applicationProvider.get());
        return instance;
    }

}
