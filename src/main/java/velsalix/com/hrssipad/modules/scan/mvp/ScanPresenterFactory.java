/*
 * Supplies ScanPresenter objects to Dagger from seven wildcard-typed providers. get() constructs
 * the presenter with the model and view through newInstance. It then hands five more values to
 * ScanPresenterInjector one by one: RxErrorHandler, Application, c_2, h_2 and RxPermissions. Until
 * get() returns, those fields are unset, so the presenter's constructor can rely only on its two
 * arguments.
 */
package velsalix.com.hrssipad.modules.scan.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class ScanPresenterFactory implements dagger.internal.Factory<ScanPresenter> {
    /**
     * Wildcard bounds let callers pass providers of more specific types, such as an implementation
     * of ScanModelContract, without casting.
     */
    private final javax.inject.Provider<? extends ScanModelContract> model;
    private final javax.inject.Provider<? extends ScanView> view;
    private final javax.inject.Provider<? extends RxErrorHandler> rxErrorHandler;
    private final javax.inject.Provider<? extends Application> application;
    private final javax.inject.Provider<? extends c_2> imageLoader;
    private final javax.inject.Provider<? extends h_2> appManager;
    private final javax.inject.Provider<? extends RxPermissions> rxPermissions;
    public ScanPresenterFactory(javax.inject.Provider<? extends ScanModelContract> modelProvider,
                                      javax.inject.Provider<? extends ScanView> viewProvider,
                                      javax.inject.Provider<? extends RxErrorHandler> rxErrorHandlerProvider,
                                      javax.inject.Provider<? extends Application> applicationProvider,
                                      javax.inject.Provider<? extends c_2> imageLoaderProvider,
                                      javax.inject.Provider<? extends h_2> appManagerProvider,
                                javax.inject.Provider<? extends RxPermissions> rxPermissionsProvider){
        model = modelProvider;
        view = viewProvider;
        rxErrorHandler = rxErrorHandlerProvider;
        application = applicationProvider;
        imageLoader = imageLoaderProvider;
        appManager = appManagerProvider;
        rxPermissions = rxPermissionsProvider;
    }

    @Override
    public ScanPresenter get() {
        // The model and view providers are resolved before the five injected ones, because
        // newInstance needs them to build the object the setters then write into.
        ScanPresenter scanPresenter = newInstance(model.get(), view.get());
        ScanPresenterInjector.setRxErrorHandler(scanPresenter, rxErrorHandler.get());
        ScanPresenterInjector.setApplication(scanPresenter, application.get());
        ScanPresenterInjector.setImageLoader(scanPresenter, imageLoader.get());
        ScanPresenterInjector.setAppManager(scanPresenter, appManager.get());
        // Permission handling is set last; it is the one dependency here that the PicEdit and
        // Register presenters do not receive.
        ScanPresenterInjector.setRxPermissions(scanPresenter, rxPermissions.get());
        return scanPresenter;
    }
    /**
     * Static factory equal to the seven-argument constructor; argument order must match the
     * constructor's, and the providers are stored without checks.
     */
    public static ScanPresenterFactory create(javax.inject.Provider<? extends ScanModelContract> modelProvider,
                                              javax.inject.Provider<? extends ScanView> viewProvider,
                                              javax.inject.Provider<? extends RxErrorHandler> rxErrorHandlerProvider,
                                              javax.inject.Provider<? extends Application> applicationProvider,
                                              javax.inject.Provider<? extends c_2> imageLoaderProvider,
                                              javax.inject.Provider<? extends h_2> appManagerProvider,
                                              javax.inject.Provider<? extends RxPermissions> rxPermissionsProvider) {
        return new ScanPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
    }

    /**
     * Returns a presenter that has only its model and view; the other five fields still need the
     * injector setters.
     */
    public static ScanPresenter newInstance(ScanModelContract model, ScanView view) {
        return new ScanPresenter(model, view);
    }
}
