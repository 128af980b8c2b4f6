/*
 * Writes single dependencies straight into XjResultPresenter fields, which must be visible from
 * this package. Each setter overwrites the field's previous value without any check, and a null
 * argument is stored as is.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResultPresenterInjector {
    public static void setErrorHandler(XjResultPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void setApplication(XjResultPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void setImageLoader(XjResultPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(XjResultPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    /**
     * The presenter keeps the very list object passed in as its mList, so later changes through
     * either reference are seen by both.
     */
    public static void setAttachments(XjResultPresenter instance, ArrayList<Attachment> attachments) {
        instance.mList = attachments;
    }
}
