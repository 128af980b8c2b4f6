/*
 * Static setters for a LoginRolesPresenter. Unlike LoginPresenterInjector, they write errorHandler
 * into mErrorHandler, application into mApplication and downloadManager into mDownloadManager.
 * imageLoader, appManager and rxPermissions keep their own names. Each assignment overwrites any
 * earlier value, accepts null, and throws NullPointerException for a null instance.
 */
package velsalix.com.hrssipad.modules.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginRolesPresenterInjector {
    public static void injectErrorHandler(LoginRolesPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(LoginRolesPresenter instance, Application application) {
        instance.mApplication = application;
    }

    /**
     * Writes the c_2 value into the presenter's imageLoader field.
     */
    public static void injectImageLoader(LoginRolesPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * Like LoginPresenterInjector, this stores the appManager value in the appManager field.
     */
    public static void injectAppManager(LoginRolesPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxPermissions(LoginRolesPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    public static void injectDownloadManager(LoginRolesPresenter instance, o downloadManager) {
        instance.mDownloadManager = downloadManager;
    }
}
