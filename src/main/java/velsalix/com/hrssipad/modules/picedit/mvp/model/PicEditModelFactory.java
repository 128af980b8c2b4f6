/*
 * Builds PicEditModel objects for Dagger in two stages. get() first passes the repositoryManager
 * provider's value to the PicEditModel constructor through newInstance. It then passes the Gson
 * and Application values to PicEditModelInjector, which writes them into the model's fields.
 * Because those two fields are filled only after the constructor returns, code in the constructor
 * sees them still unset.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.m;

@SuppressWarnings("unchecked")
public final class PicEditModelFactory implements dagger.internal.Factory<PicEditModel> {

    private final javax.inject.Provider<m> repositoryManager;
    private final javax.inject.Provider<Gson> gson;
    private final javax.inject.Provider<Application> application;

    public PicEditModelFactory(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        repositoryManager = repositoryManagerProvider;
        gson = gsonProvider;
        application = applicationProvider;
    }

    @Override
    public PicEditModel get() {
        // Each call to get() runs new through newInstance, so every call returns a separate
        // PicEditModel; whether its dependencies are shared depends on what the three providers
        // return.
        PicEditModel picEditModel = PicEditModelFactory.newInstance(repositoryManager.get());
        PicEditModelInjector.setGson(picEditModel, gson.get());
        PicEditModelInjector.setApplication(picEditModel, application.get());
        return picEditModel;
    }

    public static PicEditModelFactory create(javax.inject.Provider<m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        return new PicEditModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static PicEditModel newInstance(m repositoryManager) {
        return new PicEditModel(repositoryManager);
    }
}
