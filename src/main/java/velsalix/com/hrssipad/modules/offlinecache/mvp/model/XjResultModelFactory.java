/*
 * Builds XjResultModel objects for dependency injection: get() constructs the model from the
 * repository manager, then sets its Gson and Application fields through
 * XjResultModelMembersInjector. The three providers are stored once and asked again on every get()
 * call, so each call returns a new model.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

public final class XjResultModelFactory implements dagger.internal.Factory<XjResultModel> {
    private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public XjResultModelFactory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static XjResultModelFactory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider) {
        return new XjResultModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static XjResultModel newInstance(com.jess.arms.c.m repositoryManager) {
        return new XjResultModel(repositoryManager);
    }

    @Override
    public XjResultModel get() {
        // Construction must come first because the injectors assign fields on an existing
        // instance, so the constructor runs before gson and application receive their injected
        // values.
        XjResultModel instance = newInstance(repositoryManagerProvider.get());
        XjResultModelMembersInjector.injectGson(instance, gsonProvider.get());
        XjResultModelMembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
