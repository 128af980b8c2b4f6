/*
 * Builds ForgotPwdModel objects on request. The constructor only stores three providers. Each
 * get() call asks the m provider for a value and passes it to the model constructor through
 * newForgotPwdModel. It then fetches Gson and Application and has ForgotPwdModelInjector write
 * them into the new model. No instance is cached, so every get() returns a new model and calls
 * every provider again.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgotPwdModelFactory implements Factory<ForgotPwdModel> {
    private final Provider<m> repositoryManager;

    private final Provider<Gson> gson;

    private final Provider<Application> application;

    public ForgotPwdModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManager = repositoryManagerProvider;
        this.gson = gsonProvider;
        this.application = applicationProvider;
    }

    public static ForgotPwdModelFactory create(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ForgotPwdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static ForgotPwdModel newForgotPwdModel(m repositoryManager) {
        return new ForgotPwdModel(repositoryManager);
    }

    @Override
    public ForgotPwdModel get() {
        // The constructor runs before the two field writes. A provider that returns null is stored
        // as null, since nothing checks it.
        ForgotPwdModel instance = newForgotPwdModel(repositoryManager.get());
        ForgotPwdModelInjector.injectGson(instance, gson.get());
        ForgotPwdModelInjector.injectApplication(instance, application.get());
        return instance;
    }
}
