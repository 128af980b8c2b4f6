/*
 * Static setters that write the four field-injected values straight into a ForgotPwdPresenter, so
 * its errorHandler, application and imageLoader fields must be reachable from this package.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgotPwdPresenterInjector {
    /**
     * Each setter overwrites any earlier value and accepts null. A null instance throws
     * NullPointerException.
     */
    public static void injectErrorHandler(ForgotPwdPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ForgotPwdPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ForgotPwdPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    /**
     * The value goes into the presenter's appManager field.
     */
    public static void injectAppManager(ForgotPwdPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }
}
