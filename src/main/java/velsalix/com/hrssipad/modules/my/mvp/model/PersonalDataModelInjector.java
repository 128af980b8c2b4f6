/*
 * Assigns Gson and Application values straight to a PersonalDataModel's gson and application
 * fields. PersonalDataModelFactory.get invokes both just after constructing the model.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class PersonalDataModelInjector {

    public static void setGson(PersonalDataModel personalDataModel, Gson gson) {
        personalDataModel.gson = gson;
    }

    public static void setApplication(PersonalDataModel personalDataModel, Application application) {
        personalDataModel.application = application;
    }

}
