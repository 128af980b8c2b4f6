/*
 * Assigns Gson and Application straight into ValidatorModel's gson and application fields;
 * ValidatorModelFactory.get calls both after building the model.
 */
package velsalix.com.hrssipad.newmodules.validator.mvp;

import android.app.Application;

import com.google.gson.Gson;

public final class ValidatorModelInjector {

    public static void setGson(ValidatorModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setApplication(ValidatorModel instance, Application application) {
        instance.application = application;
    }

}
