/*
 * Assigns Gson and Application directly to LoginModel fields, which must therefore be visible in
 * this package. There are no null checks, so a null instance throws NullPointerException.
 */
package velsalix.com.hrssipad.modules.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoginModelInjector {
    public static void injectGson(LoginModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(LoginModel instance, Application application) {
        instance.application = application;
    }
}
