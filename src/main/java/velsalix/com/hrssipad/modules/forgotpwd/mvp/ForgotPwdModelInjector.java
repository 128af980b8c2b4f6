/*
 * Writes Gson and Application straight into a ForgotPwdModel, so those fields cannot be private.
 * Each call replaces the old value, and a null instance throws NullPointerException.
 */
package velsalix.com.hrssipad.modules.forgotpwd.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class ForgotPwdModelInjector {
    public static void injectGson(ForgotPwdModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(ForgotPwdModel instance, Application application) {
        instance.application = application;
    }
}
