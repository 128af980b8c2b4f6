/*
 * Builds LoginPresenter objects from eight stored providers. get() fetches a LoginModelContract
 * and a LoginView and passes them to the constructor through newLoginPresenter. It then fetches
 * six more values: RxErrorHandler, Application, c_2, h_2, RxPermissions and o.
 * LoginPresenterInjector writes them into the presenter in that fixed order. Nothing is cached, so
 * each call makes a new presenter and asks every provider again.
 */
package velsalix.com.hrssipad.modules.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import javax.inject.Provider;
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginModelContract;
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final Provider<LoginModelContract> model;

    private final Provider<LoginView> view;

    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<c_2> imageLoader;

    private final Provider<h_2> appManager;

    private final Provider<RxPermissions> rxPermissions;

    /**
     * Unlike its siblings, this field keeps the Provider suffix in its name, but it is used just
     * like them.
     */
    private final Provider<o> downloadManagerProvider;

    /**
     * The providers are stored as given. A null provider only shows up as a NullPointerException
     * when get() reaches it.
     */
    public LoginPresenterFactory(Provider<LoginModelContract> modelProvider, Provider<LoginView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<o> downloadManagerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
        this.rxPermissions = rxPermissionsProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    public static LoginPresenterFactory create(Provider<LoginModelContract> modelProvider, Provider<LoginView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<o> downloadManagerProvider) {
        return new LoginPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, downloadManagerProvider);
    }

    /**
     * The presenter built here has only its model and view set. The six injected fields stay unset
     * until the LoginPresenterInjector calls in get() run.
     */
    public static LoginPresenter newLoginPresenter(LoginModelContract model, LoginView view) {
        return new LoginPresenter(model, view);
    }

    @Override
    public LoginPresenter get() {
        // The model provider is called before the view provider, and both are called before any
        // injected dependency.
        LoginPresenter instance = newLoginPresenter(model.get(), view.get());
        LoginPresenterInjector.injectErrorHandler(instance, rxErrorHandler.get());
        LoginPresenterInjector.injectApplication(instance, application.get());
        LoginPresenterInjector.injectImageLoader(instance, imageLoader.get());
        LoginPresenterInjector.injectAppManager(instance, appManager.get());
        // RxPermissions and the o value are written last, after the four base fields. If a
        // provider throws, get() stops and the presenter is dropped half-filled.
        LoginPresenterInjector.injectRxPermissions(instance, rxPermissions.get());
        LoginPresenterInjector.injectDownloadManager(instance, downloadManagerProvider.get());
        return instance;
    }
}
