/*
 * Writes RxErrorHandler and Application into a DeviceInspectPresenter's mErrorHandler and
 * mApplication fields, which must be reachable from this package;
 * DeviceInspectPresenterFactory.get calls both after construction.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.mvp;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeviceInspectPresenterInjector {

    public static void setRxErrorHandler(DeviceInspectPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void setApplication(DeviceInspectPresenter instance, Application application) {
        instance.mApplication = application;
    }

}
