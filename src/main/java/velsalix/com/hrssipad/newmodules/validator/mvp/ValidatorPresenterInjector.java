/*
 * Assigns each of ValidatorPresenter's six field-injected dependencies directly, one static method
 * per field, for ValidatorPresenterFactory.get to call after construction. The fields must be
 * accessible from this package.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ValidatorPresenterInjector {

    public static void setRxErrorHandler(ValidatorPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void setApplication(ValidatorPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void setImageLoader(ValidatorPresenter instance, com.jess.arms.b.f.c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ValidatorPresenter instance, h_2 appManager) {
        // The parameter is typed h_2 but the field takes com.jess.arms.integration.AppManager, so
        // the cast throws ClassCastException unless the object is an AppManager.
        instance.appManager = (com.jess.arms.integration.AppManager) appManager;
    }

    public static void setCacheManager(ValidatorPresenter instance, o cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void setRxPermissions(ValidatorPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

}
