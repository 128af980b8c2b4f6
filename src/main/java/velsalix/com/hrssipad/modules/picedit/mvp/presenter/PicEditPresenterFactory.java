/*
 * Supplies PicEditPresenter objects to Dagger from six providers. get() builds the presenter with
 * only the model and view, through newInstance. It then hands the RxErrorHandler, Application, c_2
 * and h_2 values one at a time to PicEditPresenterInjector, which assigns them to the presenter's
 * fields. Until get() returns, those four fields are unset, so the presenter's constructor must
 * rely only on its two arguments.
 */
package velsalix.com.hrssipad.modules.picedit.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract;
import velsalix.com.hrssipad.di.picedit.contract.PicEditView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class PicEditPresenterFactory implements dagger.internal.Factory<PicEditPresenter> {
    /**
     * The providers themselves are kept rather than their values, so no dependency is resolved
     * until get() runs.
     */
    private final javax.inject.Provider<PicEditModelContract> model;
    private final javax.inject.Provider<PicEditView> view;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<c_2> imageLoader;
    private final javax.inject.Provider<h_2> appManager;
    public PicEditPresenterFactory(javax.inject.Provider<PicEditModelContract> modelProvider,
                                      javax.inject.Provider<PicEditView> viewProvider,
                                      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                      javax.inject.Provider<Application> applicationProvider,
                                      javax.inject.Provider<c_2> imageLoaderProvider,
                                      javax.inject.Provider<h_2> appManagerProvider){
        model = modelProvider;
        view = viewProvider;
        rxErrorHandler = rxErrorHandlerProvider;
        application = applicationProvider;
        imageLoader = imageLoaderProvider;
        appManager = appManagerProvider;
    }

    @Override
    public PicEditPresenter get() {
        // The model and view are resolved first because the constructor requires them. Each setter
        // after it writes its own field, so their order only decides when each provider's get() is
        // called.
        PicEditPresenter picEditPresenter = newInstance(model.get(), view.get());
        PicEditPresenterInjector.setRxErrorHandler(picEditPresenter, rxErrorHandler.get());
        PicEditPresenterInjector.setApplication(picEditPresenter, application.get());
        PicEditPresenterInjector.setImageLoader(picEditPresenter, imageLoader.get());
        PicEditPresenterInjector.setAppManager(picEditPresenter, appManager.get());
        return picEditPresenter;
    }
    /**
     * Gives the same result as calling the constructor directly; the providers are stored as
     * given, without null checks.
     */
    public static PicEditPresenterFactory create(javax.inject.Provider<PicEditModelContract> modelProvider,
                                                   javax.inject.Provider<PicEditView> viewProvider,
                                                   javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                   javax.inject.Provider<Application> applicationProvider,
                                                   javax.inject.Provider<c_2> imageLoaderProvider,
                                                   javax.inject.Provider<h_2> appManagerProvider) {
        return new PicEditPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Constructor injection only: the returned presenter still lacks the four field-injected
     * values until the injector setters run.
     */
    public static PicEditPresenter newInstance(PicEditModelContract model, PicEditView view) {
        return new PicEditPresenter(model, view);
    }
}
