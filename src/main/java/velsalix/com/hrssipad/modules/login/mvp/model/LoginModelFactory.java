/*
 * Builds LoginModel objects. get() fetches the m value, builds the model through newLoginModel,
 * and then uses LoginModelInjector to set the gson and application fields from their providers.
 * Nothing is cached, so each call yields a new model and queries all three providers.
 */
package velsalix.com.hrssipad.modules.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
    private final Provider<m> repositoryManager;

    private final Provider<Gson> gson;

    private final Provider<Application> application;

    public LoginModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManager = repositoryManagerProvider;
        this.gson = gsonProvider;
        this.application = applicationProvider;
    }

    public static LoginModelFactory create(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Gives the constructor only the m value. Callers that skip get() must set gson and
     * application themselves, for example with LoginModelInjector.
     */
    public static LoginModel newLoginModel(m repositoryManager) {
        return new LoginModel(repositoryManager);
    }

    @Override
    public LoginModel get() {
        LoginModel instance = newLoginModel(repositoryManager.get());
        LoginModelInjector.injectGson(instance, gson.get());
        LoginModelInjector.injectApplication(instance, application.get());
        return instance;
    }
}
