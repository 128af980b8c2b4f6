/*
 * Static setters that write six values into a LoginPresenter by direct assignment. These are
 * errorHandler, application, imageLoader, appManager, rxPermissions and downloadManager, and all
 * of them must be visible in this package. Each call overwrites the old value and accepts null.
 */
package velsalix.com.hrssipad.modules.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector {
    public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(LoginPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(LoginPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(LoginPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectRxPermissions(LoginPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

    /**
     * Stores the o value in the downloadManager field. A null instance throws NullPointerException
     * here, as in every setter of this class.
     */
    public static void injectDownloadManager(LoginPresenter instance, o downloadManager) {
        instance.downloadManager = downloadManager;
    }
}
