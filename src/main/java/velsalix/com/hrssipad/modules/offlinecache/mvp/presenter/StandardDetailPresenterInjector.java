/*
 * Assigns single dependencies directly to XjStandardDetailPresenter fields, overwriting any
 * earlier value and accepting null. The setters are independent, so they can be called in any
 * order.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StandardDetailPresenterInjector {
    public static void setErrorHandler(XjStandardDetailPresenter instance,
                                       RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    /**
     * Stores the given list itself as mList, so changes made through the caller's reference are
     * visible to the presenter.
     */
    public static void setCheckList(XjStandardDetailPresenter instance,
                                    ArrayList<XjChecksEntity> checkList) {
        instance.mList = checkList;
    }

    /**
     * Takes the same list type as setCheckList but targets mOtherList. Passing the same list
     * object to both setters would make the two fields alias one list.
     */
    public static void setSelectedChecks(XjStandardDetailPresenter instance,
                                         ArrayList<XjChecksEntity> selectedChecks) {
        instance.mOtherList = selectedChecks;
    }

    public static void setApplication(XjStandardDetailPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void setImageLoader(XjStandardDetailPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(XjStandardDetailPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    /**
     * The attachments list is stored in mImgList. In this presenter, mList holds checks instead.
     */
    public static void setAttachments(XjStandardDetailPresenter instance,
                                      ArrayList<Attachment> attachments) {
        instance.mImgList = attachments;
    }
}
