/*
 * Writes an RxErrorHandler and an Application directly into a ChangePasswordPresenter's
 * errorHandler and application fields. ChangePasswordPresenterFactory.get calls both, in that
 * order, right after construction.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenterInjector {
    public static void setErrorHandler(ChangePasswordPresenter changePasswordPresenter,
                                       RxErrorHandler errorHandler) {
        changePasswordPresenter.errorHandler = errorHandler;
    }

    public static void setApplication(ChangePasswordPresenter changePasswordPresenter,
                                      Application application) {
        changePasswordPresenter.application = application;
    }

}
