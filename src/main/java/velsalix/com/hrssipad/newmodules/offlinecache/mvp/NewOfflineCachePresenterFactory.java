/*
 * Creates NewOfflineCachePresenter objects for Dagger. Construction takes the
 * OfflineCacheDataSource and the view, then NewOfflineCachePresenterInjector assigns five more
 * dependencies one by one. Every get resolves all seven providers anew, so how many distinct
 * presenters, error handlers or backlog lists exist depends on how those providers are scoped, not
 * on this class. The same backlog list type also feeds NewOfflineCacheModelFactory and
 * NewOfflineCacheActivityInjector.
 */
package velsalix.com.hrssipad.newmodules.offlinecache.mvp;

import android.app.Application;

import com.jess.arms.c.h_2;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NewOfflineCachePresenter from seven providers. modelProvider supplies the
 * OfflineCacheDataSource and viewProvider supplies the NewOfflineCacheView, and newInstance takes
 * them in that order.
 */
public final class NewOfflineCachePresenterFactory implements Factory<NewOfflineCachePresenter> {
    /**
     * Typed as OfflineCacheDataSource rather than NewOfflineCacheModel, so any binding for that
     * type can be supplied here.
     */
    private final Provider<OfflineCacheDataSource> modelProvider;
    private final Provider<NewOfflineCacheView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    /**
     * Its value ends up in the presenter's imageLoader field.
     */
    private final Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;
    private final Provider<h_2> appManagerProvider;
    /**
     * Its list becomes the presenter's list field, stored by reference and not copied.
     */
    private final Provider<ArrayList<BacklogEntity>> backlogsProvider;

    public NewOfflineCachePresenterFactory(Provider<OfflineCacheDataSource> modelProvider, Provider<NewOfflineCacheView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<ArrayList<BacklogEntity>> backlogsProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.backlogsProvider = backlogsProvider;
    }

    /**
     * Static entry point used in place of the constructor. It adds no checks, so a null provider
     * is only noticed when get calls it.
     */
    public static NewOfflineCachePresenterFactory create(Provider<OfflineCacheDataSource> modelProvider, Provider<NewOfflineCacheView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<ArrayList<BacklogEntity>> backlogsProvider) {

        return new NewOfflineCachePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, backlogsProvider);
    }

    /**
     * Does no field injection, so a presenter built only here has errorHandler, application,
     * imageLoader, appManager and list unset.
     */
    public static NewOfflineCachePresenter newInstance(OfflineCacheDataSource model, NewOfflineCacheView rootView) {

        return new NewOfflineCachePresenter(model, rootView);
    }

    @Override
    public NewOfflineCachePresenter get() {
        // Only two values go through the constructor. Because the setters run afterwards, the
        // constructor cannot rely on rxErrorHandler, application, imageLoader, appManager or backlogs.
        NewOfflineCachePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        NewOfflineCachePresenterInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
        NewOfflineCachePresenterInjector.setApplication(instance, applicationProvider.get());
        NewOfflineCachePresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        NewOfflineCachePresenterInjector.setAppManager(instance, appManagerProvider.get());
        NewOfflineCachePresenterInjector.setBacklogs(instance, backlogsProvider.get());
        return instance;
    }

}
