/*
 * Produces RegisterModel instances for Dagger. get() resolves the repositoryManager provider and
 * passes the value to the constructor through newInstance. It then sets the Gson and Application
 * fields through RegisterModelInjector. Those two values arrive only after construction, so code
 * running inside the RegisterModel constructor finds them unset.
 */
package velsalix.com.hrssipad.modules.register.mvp;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

@SuppressWarnings("unchecked")
public final class RegisterModelFactory implements dagger.internal.Factory<RegisterModel> {

    private final javax.inject.Provider<m> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public RegisterModelFactory(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        repositoryManager = repositoryManagerProvider;
        gson = gsonProvider;
        application = applicationProvider;
    }

    @Override
    public RegisterModel get() {
        // newInstance uses new, so each get() returns a distinct RegisterModel even if the
        // providers hand back shared objects.
        RegisterModel registerModel = RegisterModelFactory.newInstance(repositoryManager.get());
        RegisterModelInjector.setGson(registerModel, gson.get());
        RegisterModelInjector.setApplication(registerModel, application.get());
        return registerModel;
    }

    public static RegisterModelFactory create(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        return new RegisterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static RegisterModel newInstance(m repositoryManager) {
        return new RegisterModel(repositoryManager);
    }
}
