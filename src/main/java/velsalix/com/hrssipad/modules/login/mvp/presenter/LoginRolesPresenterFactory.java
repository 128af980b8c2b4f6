/*
 * Builds LoginRolesPresenter objects from eight providers. get() fetches an UpdateModelContract
 * and a LoginRolesView for the constructor, called through newLoginRolesPresenter. It then has
 * LoginRolesPresenterInjector write RxErrorHandler, Application, c_2, h_2, RxPermissions and o
 * into the presenter in that order. Each get() builds a new presenter and calls all eight
 * providers again, because the factory keeps no instance.
 */
package velsalix.com.hrssipad.modules.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import javax.inject.Provider;
import velsalix.com.hrssipad.feature.login.mvp.contract.LoginRolesView;
import velsalix.com.hrssipad.feature.login.mvp.contract.UpdateModelContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginRolesPresenterFactory implements Factory<LoginRolesPresenter> {
    /**
     * The model is typed as UpdateModelContract, not a roles-specific contract, so whatever that
     * binding resolves to becomes the presenter's model.
     */
    private final Provider<UpdateModelContract> model;

    private final Provider<LoginRolesView> view;

    private final Provider<RxErrorHandler> rxErrorHandler;

    private final Provider<Application> application;

    private final Provider<c_2> imageLoader;

    private final Provider<h_2> appManager;

    private final Provider<RxPermissions> rxPermissions;

    /**
     * The o provider sits under a name that keeps the Provider suffix. get() calls it last.
     */
    private final Provider<o> downloadManagerProvider;

    /**
     * The providers are not checked for null. A null provider fails only once get() reaches it.
     */
    public LoginRolesPresenterFactory(Provider<UpdateModelContract> modelProvider, Provider<LoginRolesView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<o> downloadManagerProvider) {
        this.model = modelProvider;
        this.view = viewProvider;
        this.rxErrorHandler = rxErrorHandlerProvider;
        this.application = applicationProvider;
        this.imageLoader = imageLoaderProvider;
        this.appManager = appManagerProvider;
        this.rxPermissions = rxPermissionsProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    public static LoginRolesPresenterFactory create(Provider<UpdateModelContract> modelProvider, Provider<LoginRolesView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<o> downloadManagerProvider) {
        return new LoginRolesPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider, downloadManagerProvider);
    }

    /**
     * Only model and view reach the constructor. A presenter made through this method alone has
     * none of the six injected fields set.
     */
    public static LoginRolesPresenter newLoginRolesPresenter(UpdateModelContract model, LoginRolesView view) {
        return new LoginRolesPresenter(model, view);
    }

    @Override
    public LoginRolesPresenter get() {
        // Model comes before view, and both come before every field provider, so anything the
        // providers do at call time happens in this order.
        LoginRolesPresenter instance = newLoginRolesPresenter(model.get(), view.get());
        LoginRolesPresenterInjector.injectErrorHandler(instance, rxErrorHandler.get());
        LoginRolesPresenterInjector.injectApplication(instance, application.get());
        LoginRolesPresenterInjector.injectImageLoader(instance, imageLoader.get());
        LoginRolesPresenterInjector.injectAppManager(instance, appManager.get());
        LoginRolesPresenterInjector.injectRxPermissions(instance, rxPermissions.get());
        // The presenter is returned only after all six writes. An exception from any provider
        // leaves the partly filled instance unreturned.
        LoginRolesPresenterInjector.injectDownloadManager(instance, downloadManagerProvider.get());
        return instance;
    }
}
