/*
 * Builds XjResultPresenter objects for Dagger from seven stored providers. Each get() call asks
 * the model and view providers for values and passes them to newInstance(). It then asks the
 * remaining five providers in turn and hands each value to the matching ResultPresenterInjector
 * setter, which writes the presenter field directly. create() and the public constructor are
 * equivalent ways to obtain the factory.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDataModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionDetailView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link XjResultPresenter} instances and injects their members.
 */
public final class ResultPresenterFactory implements dagger.internal.Factory<XjResultPresenter> {
    /**
     * The factory stores providers rather than values and queries each one on every get() call, so
     * whether two presenters share an object depends on how that provider is bound.
     */
    private final javax.inject.Provider<InspectionDataModel> model;

    private final javax.inject.Provider<InspectionDetailView> view;

    private final javax.inject.Provider<RxErrorHandler> errorHandler;

    private final javax.inject.Provider<Application> application;

    private final javax.inject.Provider<c_2> imageLoader;

    private final javax.inject.Provider<h_2> appManager;

    /**
     * The value from this provider ends up in the presenter's mList field through
     * ResultPresenterInjector.setAttachments.
     */
    private final javax.inject.Provider<ArrayList<Attachment>> attachments;

    public ResultPresenterFactory(javax.inject.Provider<InspectionDataModel> model,
                                  javax.inject.Provider<InspectionDetailView> view, javax.inject.Provider<RxErrorHandler> errorHandler,
                                  javax.inject.Provider<Application> application, javax.inject.Provider<c_2> imageLoader,
                                  javax.inject.Provider<h_2> appManager,
                                  javax.inject.Provider<ArrayList<Attachment>> attachments) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.attachments = attachments;
    }

    /**
     * Providers are queried in field order. If any provider throws, the exception propagates and
     * the partly built presenter is never returned.
     */
    @Override
    public XjResultPresenter get() {
        // Only model and view pass through the constructor. The other five fields are
        // assigned after it returns, so the XjResultPresenter constructor cannot rely on them.
        XjResultPresenter instance = newInstance(model.get(), view.get());
        ResultPresenterInjector.setErrorHandler(instance, errorHandler.get());
        ResultPresenterInjector.setApplication(instance, application.get());
        ResultPresenterInjector.setImageLoader(instance, imageLoader.get());
        ResultPresenterInjector.setAppManager(instance, appManager.get());
        ResultPresenterInjector.setAttachments(instance, attachments.get());
        return instance;
    }

    /**
     * Takes the same seven providers in the same order as the constructor. All seven have distinct
     * generic types, so a misordered argument fails to compile.
     */
    public static ResultPresenterFactory create(
            javax.inject.Provider<InspectionDataModel> model, javax.inject.Provider<InspectionDetailView> view,
            javax.inject.Provider<RxErrorHandler> errorHandler, javax.inject.Provider<Application> application,
            javax.inject.Provider<c_2> imageLoader, javax.inject.Provider<h_2> appManager,
            javax.inject.Provider<ArrayList<Attachment>> attachments) {
        return new ResultPresenterFactory(model, view, errorHandler, application, imageLoader, appManager, attachments);
    }

    /**
     * Performs only the constructor step and injects no members, so a caller using it directly
     * must set the other five fields itself.
     */
    public static XjResultPresenter newInstance(InspectionDataModel model,
                                                InspectionDetailView view) {
        return new XjResultPresenter(model, view);
    }
}
