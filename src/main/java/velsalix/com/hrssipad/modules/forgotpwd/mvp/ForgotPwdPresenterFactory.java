/*
 * Builds ForgotPwdPresenter objects from six stored providers. get() first fetches the model and
 * the view and hands them to the constructor through newForgotPwdPresenter. It then fetches the
 * RxErrorHandler, the Application, the c_2 value and the h_2 value, and ForgotPwdPresenterInjector
 * writes them into the presenter in that order. The factory keeps no instance, so each get() call
 * creates a new presenter and calls all six providers again.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgotPwdPresenterFactory implements Factory<ForgotPwdPresenter> {
    private final Provider<ForgotPwdModelContract> model;

    private final Provider<ForgotPwdViewContract> view;

    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<c_2> imageLoader;

    private final Provider<h_2> appManager;

    /**
     * The providers are stored without a null check. A null provider only fails later, as a
     * NullPointerException inside get().
     */
    public ForgotPwdPresenterFactory(Provider<ForgotPwdModelContract> modelProvider, Provider<ForgotPwdViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
    }

    public static ForgotPwdPresenterFactory create(Provider<ForgotPwdModelContract> modelProvider, Provider<ForgotPwdViewContract> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider) {
        return new ForgotPwdPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Field injection is skipped here, so a presenter built only through this method has
     * errorHandler, application, imageLoader and appManager unset.
     */
    public static ForgotPwdPresenter newForgotPwdPresenter(ForgotPwdModelContract model, ForgotPwdViewContract view) {
        return new ForgotPwdPresenter(model, view);
    }

    @Override
    public ForgotPwdPresenter get() {
        // model.get() runs before view.get(), and both run before any field provider, so the
        // providers' own work happens in this order.
        ForgotPwdPresenter instance = newForgotPwdPresenter(model.get(), view.get());
        // The four fields are assigned only after the constructor has returned. Any code that
        // reads errorHandler, application, imageLoader or appManager during construction sees them
        // unset.
        ForgotPwdPresenterInjector.injectErrorHandler(instance, rxErrorHandler.get());
        ForgotPwdPresenterInjector.injectApplication(instance, application.get());
        ForgotPwdPresenterInjector.injectImageLoader(instance, imageLoader.get());
        ForgotPwdPresenterInjector.injectAppManager(instance, appManager.get());
        return instance;
    }
}
