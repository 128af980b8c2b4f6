/*
 * Produces NewOfflineCacheModel instances for Dagger. get constructs the model from the m
 * provider, then fills gson, offlineList and application through NewOfflineCacheModelInjector, in
 * that order. Each call to get pulls fresh values from all four providers, so sharing across
 * models depends only on how those providers are scoped.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.c.m;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewOfflineCacheModelFactory implements Factory<NewOfflineCacheModel> {
    private final Provider<m> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * The list is stored by reference in offlineList, so anything else that receives the same
     * instance from this provider sees the same contents.
     */
    private final Provider<ArrayList<BacklogEntity>> backlogsProvider;
    private final Provider<Application> applicationProvider;

    public NewOfflineCacheModelFactory(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<ArrayList<BacklogEntity>> backlogsProvider, Provider<Application> applicationProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.backlogsProvider = backlogsProvider;
        this.applicationProvider = applicationProvider;
    }

    public static NewOfflineCacheModelFactory create(Provider<m> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<ArrayList<BacklogEntity>> backlogsProvider, Provider<Application> applicationProvider) {

        return new NewOfflineCacheModelFactory(repositoryManagerProvider, gsonProvider, backlogsProvider, applicationProvider);
    }

    /**
     * Only the constructor runs here; gson, offlineList and application remain unset.
     */
    public static NewOfflineCacheModel newInstance(m dataManager) {

        return new NewOfflineCacheModel(dataManager);
    }

    @Override
    public NewOfflineCacheModel get() {
        // The model is constructed before any setter runs, so its constructor cannot rely on gson,
        // the backlog list or application.
        NewOfflineCacheModel instance = newInstance(repositoryManagerProvider.get());
        NewOfflineCacheModelInjector.setGson(instance, gsonProvider.get());
        NewOfflineCacheModelInjector.setBacklogs(instance, backlogsProvider.get());
        NewOfflineCacheModelInjector.setApplication(instance, applicationProvider.get());
        return instance;
    }

}
