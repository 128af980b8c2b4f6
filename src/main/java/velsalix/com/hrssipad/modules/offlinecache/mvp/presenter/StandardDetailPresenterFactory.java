/*
 * Builds XjStandardDetailPresenter objects for Dagger from nine stored providers. Each get() call
 * asks the model and view providers for values and constructs the presenter through newInstance().
 * It then asks the other seven providers in turn and passes each value to the matching
 * StandardDetailPresenterInjector setter, which assigns the field directly. The constructor and
 * create() take their arguments in the same order, and that order decides which list lands in
 * which presenter field.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.InspectionSubmitModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OrderDetailView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link XjStandardDetailPresenter} instances and injects their members.
 */
public final class StandardDetailPresenterFactory implements dagger.internal.Factory<XjStandardDetailPresenter> {
    private final javax.inject.Provider<InspectionSubmitModel> model;

    private final javax.inject.Provider<OrderDetailView> view;

    private final javax.inject.Provider<RxErrorHandler> errorHandler;

    private final javax.inject.Provider<Application> application;

    private final javax.inject.Provider<c_2> imageLoader;

    private final javax.inject.Provider<h_2> appManager;

    /**
     * checkList and selectedChecks both have the type Provider<ArrayList<XjChecksEntity>>, so the
     * compiler cannot catch them being swapped in the constructor or in create(). checkList feeds
     * the presenter's mList and selectedChecks feeds mOtherList.
     */
    private final javax.inject.Provider<ArrayList<XjChecksEntity>> checkList;

    private final javax.inject.Provider<ArrayList<XjChecksEntity>> selectedChecks;

    /**
     * The value from this provider becomes the presenter's mImgList, not its mList.
     */
    private final javax.inject.Provider<ArrayList<Attachment>> attachments;

    public StandardDetailPresenterFactory(javax.inject.Provider<InspectionSubmitModel> model,
                                          javax.inject.Provider<OrderDetailView> view, javax.inject.Provider<RxErrorHandler> errorHandler,
                                          javax.inject.Provider<Application> application, javax.inject.Provider<c_2> imageLoader,
                                          javax.inject.Provider<h_2> appManager,
                                          javax.inject.Provider<ArrayList<XjChecksEntity>> checkList,
                                          javax.inject.Provider<ArrayList<XjChecksEntity>> selectedChecks,
                                          javax.inject.Provider<ArrayList<Attachment>> attachments) {
        this.model = model;
        this.view = view;
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.checkList = checkList;
        this.selectedChecks = selectedChecks;
        this.attachments = attachments;
    }

    /**
     * The two list providers for checks are queried separately, so the presenter holds two
     * distinct lists only when those providers return distinct objects.
     */
    @Override
    public XjStandardDetailPresenter get() {
        // Just model and view go through the constructor. The seven remaining fields are set
        // after it returns, so the XjStandardDetailPresenter constructor cannot rely on them.
        XjStandardDetailPresenter instance = newInstance(model.get(), view.get());
        StandardDetailPresenterInjector.setErrorHandler(instance, errorHandler.get());
        StandardDetailPresenterInjector.setApplication(instance, application.get());
        StandardDetailPresenterInjector.setImageLoader(instance, imageLoader.get());
        StandardDetailPresenterInjector.setAppManager(instance, appManager.get());
        StandardDetailPresenterInjector.setCheckList(instance, checkList.get());
        StandardDetailPresenterInjector.setSelectedChecks(instance, selectedChecks.get());
        StandardDetailPresenterInjector.setAttachments(instance, attachments.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor with the same nine parameters. The seventh and eighth
     * parameters share a type, so their order is checked only by position.
     */
    public static StandardDetailPresenterFactory create(
            javax.inject.Provider<InspectionSubmitModel> model, javax.inject.Provider<OrderDetailView> view,
            javax.inject.Provider<RxErrorHandler> errorHandler, javax.inject.Provider<Application> application,
            javax.inject.Provider<c_2> imageLoader, javax.inject.Provider<h_2> appManager,
            javax.inject.Provider<ArrayList<XjChecksEntity>> checkList,
            javax.inject.Provider<ArrayList<XjChecksEntity>> selectedChecks,
            javax.inject.Provider<ArrayList<Attachment>> attachments) {
        return new StandardDetailPresenterFactory(model, view, errorHandler, application, imageLoader, appManager, checkList, selectedChecks, attachments);
    }

    /**
     * Performs only the constructor step, leaving all seven member fields unset until a caller
     * injects them.
     */
    public static XjStandardDetailPresenter newInstance(InspectionSubmitModel model,
                                                        OrderDetailView view) {
        return new XjStandardDetailPresenter(model, view);
    }
}
