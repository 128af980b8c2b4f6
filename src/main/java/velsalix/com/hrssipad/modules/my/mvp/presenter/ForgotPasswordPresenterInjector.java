/*
 * Assigns an RxErrorHandler and an Application to a ForgotPasswordPresenter's errorHandler and
 * application fields by direct write, which requires both fields to be visible within this
 * package.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgotPasswordPresenterInjector {
    public static void setErrorHandler(ForgotPasswordPresenter forgotPasswordPresenter,
                                       RxErrorHandler errorHandler) {
        forgotPasswordPresenter.errorHandler = errorHandler;
    }

    public static void setApplication(ForgotPasswordPresenter forgotPasswordPresenter,
                                      Application application) {
        forgotPasswordPresenter.application = application;
    }
}
