/*
 * Creates ValidatorPresenter objects for Dagger by passing the ValidatorModel2 and the
 * ValidatorView to the constructor, then assigning six more dependencies through
 * ValidatorPresenterInjector. The model type is ValidatorModel2, not the ValidatorModel that
 * ValidatorModelFactory builds, so that factory cannot be passed here as the model provider. Each
 * get resolves all eight providers again, which leaves scoping to whoever binds them.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ValidatorPresenter from eight providers. modelProvider supplies the ValidatorModel2 and
 * viewProvider supplies the ValidatorView, and newInstance takes them in that order.
 */
public final class ValidatorPresenterFactory implements Factory<ValidatorPresenter> {
    private final Provider<ValidatorModel2> modelProvider;
    private final Provider<ValidatorView> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;
    private final Provider<h_2> appManagerProvider;
    /**
     * The value from this provider is stored in the presenter's cacheManager field.
     */
    private final Provider<o> downloadManagerProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;

    public ValidatorPresenterFactory(Provider<ValidatorModel2> modelProvider, Provider<ValidatorView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<o> downloadManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
    }

    /**
     * Static entry point that only stores the providers, so a null provider surfaces as a
     * NullPointerException when get first calls it.
     */
    public static ValidatorPresenterFactory create(Provider<ValidatorModel2> modelProvider, Provider<ValidatorView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<o> downloadManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {

        return new ValidatorPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, downloadManagerProvider, rxPermissionsProvider);
    }

    /**
     * Construction only: mErrorHandler, mApplication, imageLoader, appManager, cacheManager and
     * rxPermissions remain unset until the injector methods are called.
     */
    public static ValidatorPresenter newInstance(ValidatorModel2 model, ValidatorView rootView) {

        return new ValidatorPresenter(model, rootView);
    }

    @Override
    public ValidatorPresenter get() {
        // Model and view are resolved first, in constructor order. The six setters follow, so the
        // constructor cannot depend on any of them.
        ValidatorPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
        ValidatorPresenterInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
        ValidatorPresenterInjector.setApplication(instance, applicationProvider.get());
        ValidatorPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
        // setAppManager casts the h_2 value to AppManager, so this provider must yield an object
        // of that class or this line throws ClassCastException.
        ValidatorPresenterInjector.setAppManager(instance, appManagerProvider.get());
        ValidatorPresenterInjector.setCacheManager(instance, downloadManagerProvider.get());
        ValidatorPresenterInjector.setRxPermissions(instance, rxPermissionsProvider.get());
        return instance;
    }

}
