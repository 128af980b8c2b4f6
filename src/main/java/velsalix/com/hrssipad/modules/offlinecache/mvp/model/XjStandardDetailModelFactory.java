/*
 * Produces XjStandardDetailModel objects for dependency injection. get() builds the model from the
 * repository manager, then fills its Gson, Application and backlog list fields through
 * XjStandardDetailModelMembersInjector, in that order. All four providers are kept from
 * construction and asked again on each get(), so every call returns a new model; whether models
 * share one backlog list depends on what its provider returns.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class XjStandardDetailModelFactory implements dagger.internal.Factory<XjStandardDetailModel> {
    private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    /**
     * The list this provider returns is handed to the model as the same reference; this factory
     * makes no copy of it.
     */
    private final javax.inject.Provider<ArrayList<BacklogEntity>> backlogListProvider;

    public XjStandardDetailModelFactory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ArrayList<BacklogEntity>> backlogListProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
        this.backlogListProvider = backlogListProvider;
    }

    public static XjStandardDetailModelFactory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ArrayList<BacklogEntity>> backlogListProvider) {
        return new XjStandardDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider, backlogListProvider);
    }

    /**
     * Takes only the repository manager; a caller using this method directly must inject the other
     * three fields itself.
     */
    public static XjStandardDetailModel newInstance(com.jess.arms.c.m repositoryManager) {
        return new XjStandardDetailModel(repositoryManager);
    }

    @Override
    public XjStandardDetailModel get() {
        XjStandardDetailModel instance = newInstance(repositoryManagerProvider.get());
        XjStandardDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
        XjStandardDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
        XjStandardDetailModelMembersInjector.injectBacklogList(instance, backlogListProvider.get());
        return instance;
    }
}
