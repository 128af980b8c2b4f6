/*
 * Builds LoginRolesModel objects in the same way as the other model factories. The m provider
 * feeds the constructor through newLoginRolesModel, and then LoginRolesModelInjector writes Gson
 * and Application from their providers into the new instance. No instance is kept between calls,
 * so each get() builds a new model and calls every provider again.
 */
package velsalix.com.hrssipad.modules.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginRolesModelFactory implements Factory<LoginRolesModel> {
    private final Provider<m> repositoryManager;

    private final Provider<Gson> gson;

    private final Provider<Application> application;

    public LoginRolesModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManager = repositoryManagerProvider;
        this.gson = gsonProvider;
        this.application = applicationProvider;
    }

    public static LoginRolesModelFactory create(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoginRolesModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static LoginRolesModel newLoginRolesModel(m repositoryManager) {
        return new LoginRolesModel(repositoryManager);
    }

    @Override
    public LoginRolesModel get() {
        // The field writes need the constructed instance, so construction comes first. Null values
        // from the providers are passed on unchecked.
        LoginRolesModel instance = newLoginRolesModel(repositoryManager.get());
        LoginRolesModelInjector.injectGson(instance, gson.get());
        LoginRolesModelInjector.injectApplication(instance, application.get());
        return instance;
    }
}
