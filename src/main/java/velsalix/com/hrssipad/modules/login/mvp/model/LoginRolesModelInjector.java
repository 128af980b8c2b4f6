/*
 * Sets the gson and application fields of a LoginRolesModel by direct assignment. Each call
 * replaces the previous value, and a null instance throws NullPointerException.
 */
package velsalix.com.hrssipad.modules.login.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class LoginRolesModelInjector {
    public static void injectGson(LoginRolesModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(LoginRolesModel instance, Application application) {
        instance.application = application;
    }
}
