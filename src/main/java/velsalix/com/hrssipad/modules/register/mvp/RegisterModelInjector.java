/*
 * Assigns Application and Gson values directly to a RegisterModel's fields; a null instance throws
 * NullPointerException.
 */
package velsalix.com.hrssipad.modules.register.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class RegisterModelInjector {
    public static void setApplication(RegisterModel instance, Application application) {
        instance.application = application;
    }

    public static void setGson(RegisterModel instance, Gson gson) {
        instance.gson = gson;
    }
}
