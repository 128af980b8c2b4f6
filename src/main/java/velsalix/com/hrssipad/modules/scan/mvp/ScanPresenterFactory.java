package velsalix.com.hrssipad.modules.scan.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ScanPresenter per get(). Unlike the other presenter factories here, it also injects
 * RxPermissions, so it holds seven dependencies.
 */
@SuppressWarnings("unchecked")
public final class ScanPresenterFactory implements g.b.b<ScanPresenter> {
    private final h.a.a<ScanModelContract> model;
    private final h.a.a<ScanView> view;
    private final h.a.a<RxErrorHandler> rxErrorHandler;
    private final h.a.a<Application> application;
    private final h.a.a<c_2> imageLoader;
    private final h.a.a<h_2> appManager;
    private final h.a.a<RxPermissions> rxPermissions;
    public ScanPresenterFactory(h.a.a<ScanModelContract> modelProvider,
                                      h.a.a<ScanView> viewProvider,
                                      h.a.a<RxErrorHandler> rxErrorHandlerProvider,
                                      h.a.a<Application> applicationProvider,
                                      h.a.a<c_2> imageLoaderProvider,
                                      h.a.a<h_2> appManagerProvider,
                                h.a.a<RxPermissions> rxPermissionsProvider){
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
        // Model is fetched before view, as Java evaluates arguments left to right.
        ScanPresenter scanPresenter = newInstance(model.get(), view.get());
        // All five setters run after construction, so the ScanPresenter constructor cannot use
        // rxPermissions or the other injected fields.
        ScanPresenterInjector.setRxErrorHandler(scanPresenter, rxErrorHandler.get());
        ScanPresenterInjector.setApplication(scanPresenter, application.get());
        ScanPresenterInjector.setImageLoader(scanPresenter, imageLoader.get());
        ScanPresenterInjector.setAppManager(scanPresenter, appManager.get());
        ScanPresenterInjector.setRxPermissions(scanPresenter, rxPermissions.get());
        return scanPresenter;
    }
    /**
     * Parameters are forwarded positionally; adding or reordering one means changing both create
     * and the constructor.
     */
    public static ScanPresenterFactory create(h.a.a<ScanModelContract> modelProvider,
                                              h.a.a<ScanView> viewProvider,
                                              h.a.a<RxErrorHandler> rxErrorHandlerProvider,
                                              h.a.a<Application> applicationProvider,
                                              h.a.a<c_2> imageLoaderProvider,
                                              h.a.a<h_2> appManagerProvider,
                                              h.a.a<RxPermissions> rxPermissionsProvider) {
        return new ScanPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
    }

    public static ScanPresenter newInstance(ScanModelContract model, ScanView view) {
        return new ScanPresenter(model, view);
    }
}
