/*
 * Assigns five dependencies directly to MyPresenter fields: the RxErrorHandler goes to
 * mErrorHandler and the Application to mApplication, alongside imageLoader, appManager and
 * mDownloadManager. MyPresenterFactory.get calls all five once per new presenter, right after
 * construction. Each setter is a plain assignment with no null check.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.l;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * setImageLoader fills imageLoader, setAppManager fills appManager and setDownloadManager fills
 * downloadManager; the factory depends on this mapping.
 */
public final class MyPresenterInjector {

    public static void setErrorHandler(MyPresenter myPresenter, RxErrorHandler errorHandler) {
        myPresenter.mErrorHandler = errorHandler;
    }

    public static void setApplication(MyPresenter myPresenter, Application application) {
        myPresenter.mApplication = application;
    }

    public static void setImageLoader(MyPresenter myPresenter, c_2 imageLoader) {
        myPresenter.imageLoader = imageLoader;
    }

    public static void setAppManager(MyPresenter myPresenter, h_2 appManager) {
        myPresenter.appManager = appManager;
    }

    /**
     * Stores the l value in mDownloadManager, and the factory supplies it from extraProvider.
     */
    public static void setDownloadManager(MyPresenter homePresenter, l downloadManager) {
        homePresenter.mDownloadManager = downloadManager;
    }

}
