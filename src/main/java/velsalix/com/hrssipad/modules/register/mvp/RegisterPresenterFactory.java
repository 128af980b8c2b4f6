/*
 * Creates RegisterPresenter objects for Dagger from six providers. get() passes the IRegisterModel
 * and IRegisterView values to the constructor through newInstance. It then routes the
 * RxErrorHandler, Application, c_2 and h_2 values through RegisterPresenterInjector into the
 * presenter's fields. Only the model and view are available while the constructor runs; the rest
 * are assigned afterwards, in the order the setters are called.
 */
package velsalix.com.hrssipad.modules.register.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class RegisterPresenterFactory implements dagger.internal.Factory<RegisterPresenter> {
    /**
     * Stored as providers so that resolution is deferred to each get() call rather than done when
     * the factory is built.
     */
    private final javax.inject.Provider<IRegisterModel> model;
    private final javax.inject.Provider<IRegisterView> view;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandler;
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<c_2> imageLoader;
    private final javax.inject.Provider<h_2> appManager;
    public RegisterPresenterFactory(javax.inject.Provider<IRegisterModel> modelProvider,
                                      javax.inject.Provider<IRegisterView> viewProvider,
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
    public RegisterPresenter get() {
        // A new presenter is made on every call. A provider that throws here stops get() before
        // any field is injected.
        RegisterPresenter registerPresenter = newInstance(model.get(), view.get());
        RegisterPresenterInjector.setRxErrorHandler(registerPresenter, rxErrorHandler.get());
        RegisterPresenterInjector.setApplication(registerPresenter, application.get());
        RegisterPresenterInjector.setImageLoader(registerPresenter, imageLoader.get());
        RegisterPresenterInjector.setAppManager(registerPresenter, appManager.get());
        return registerPresenter;
    }
    /**
     * Static shortcut for the constructor; the six providers are kept as passed, with no checks.
     */
    public static RegisterPresenterFactory create(javax.inject.Provider<IRegisterModel> modelProvider,
                                                   javax.inject.Provider<IRegisterView> viewProvider,
                                                   javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                   javax.inject.Provider<Application> applicationProvider,
                                                   javax.inject.Provider<c_2> imageLoaderProvider,
                                                   javax.inject.Provider<h_2> appManagerProvider) {
        return new RegisterPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Builds a presenter with constructor arguments only; the field-injected values are still
     * missing from its result.
     */
    public static RegisterPresenter newInstance(IRegisterModel model, IRegisterView view) {
        return new RegisterPresenter(model, view);
    }
}
