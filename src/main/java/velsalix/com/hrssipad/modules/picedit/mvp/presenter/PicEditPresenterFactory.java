package velsalix.com.hrssipad.modules.picedit.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import velsalix.com.hrssipad.di.picedit.contract.PicEditModelContract;
import velsalix.com.hrssipad.di.picedit.contract.PicEditView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a new PicEditPresenter per get(). Model and view go through the constructor, and the
 * four other dependencies are assigned afterwards.
 */
@SuppressWarnings("unchecked")
public final class PicEditPresenterFactory implements g.b.b<PicEditPresenter> {
    private final h.a.a<PicEditModelContract> model;
    private final h.a.a<PicEditView> view;
    private final h.a.a<RxErrorHandler> rxErrorHandler;
    private final h.a.a<Application> application;
    private final h.a.a<c_2> imageLoader;
    private final h.a.a<h_2> appManager;
    public PicEditPresenterFactory(h.a.a<PicEditModelContract> modelProvider,
                                      h.a.a<PicEditView> viewProvider,
                                      h.a.a<RxErrorHandler> rxErrorHandlerProvider,
                                      h.a.a<Application> applicationProvider,
                                      h.a.a<c_2> imageLoaderProvider,
                                      h.a.a<h_2> appManagerProvider){
        model = modelProvider;
        view = viewProvider;
        rxErrorHandler = rxErrorHandlerProvider;
        application = applicationProvider;
        imageLoader = imageLoaderProvider;
        appManager = appManagerProvider;
    }

    @Override
    public PicEditPresenter get() {
        // Java evaluates arguments left to right, so model.get() runs before view.get(). Each
        // dependency is fetched once per call.
        PicEditPresenter picEditPresenter = newInstance(model.get(), view.get());
        // The constructor runs before these four assignments, so it cannot use the error handler,
        // application, image loader or app manager.
        PicEditPresenterInjector.setRxErrorHandler(picEditPresenter, rxErrorHandler.get());
        PicEditPresenterInjector.setApplication(picEditPresenter, application.get());
        PicEditPresenterInjector.setImageLoader(picEditPresenter, imageLoader.get());
        PicEditPresenterInjector.setAppManager(picEditPresenter, appManager.get());
        return picEditPresenter;
    }
    /**
     * Takes the same argument order as the constructor and forwards it positionally, so any
     * reordering must be matched in both.
     */
    public static PicEditPresenterFactory create(h.a.a<PicEditModelContract> modelProvider,
                                                   h.a.a<PicEditView> viewProvider,
                                                   h.a.a<RxErrorHandler> rxErrorHandlerProvider,
                                                   h.a.a<Application> applicationProvider,
                                                   h.a.a<c_2> imageLoaderProvider,
                                                   h.a.a<h_2> appManagerProvider) {
        return new PicEditPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static PicEditPresenter newInstance(PicEditModelContract model, PicEditView view) {
        return new PicEditPresenter(model, view);
    }
}
