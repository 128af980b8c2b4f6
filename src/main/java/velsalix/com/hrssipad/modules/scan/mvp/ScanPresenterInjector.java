/*
 * Assigns each of the five field-injected dependencies of a ScanPresenter through its own static
 * method. Every method is a plain field write with no validation: null is stored as given, and
 * calling a setter again replaces the previous value. The fields must be reachable from this
 * package for these assignments to compile.
 */
package velsalix.com.hrssipad.modules.scan.mvp;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScanPresenterInjector {
    public static void setRxErrorHandler(ScanPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void setApplication(ScanPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ScanPresenter instance, c_2 imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ScanPresenter instance, h_2 appManager) {
        instance.appManager = appManager;
    }

    public static void setRxPermissions(ScanPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
