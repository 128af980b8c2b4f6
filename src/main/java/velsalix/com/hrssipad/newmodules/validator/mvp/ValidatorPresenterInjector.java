package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.jess.arms.b.e.o;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Directly assigns six presenter fields. Nothing is validated, so each field holds exactly what
 * its provider returned, including null.
 */
public final class ValidatorPresenterInjector {

    public static void setRxErrorHandler(ValidatorPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void setApplication(ValidatorPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setAppManager(ValidatorPresenter instance, com.jess.arms.b.f.c_2 appManager) {
        instance.appManager = appManager;
    }

    public static void setLoader(ValidatorPresenter instance, h_2 loader) {
        instance.loader = loader;
    }

    public static void setExtra(ValidatorPresenter instance, o extra) {
        instance.extra = extra;
    }

    public static void setRxPermissions(ValidatorPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }

}
