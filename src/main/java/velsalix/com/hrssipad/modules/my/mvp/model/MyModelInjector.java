/*
 * Sets a MyModel's gson field, and its mApplication field for the Application, by direct
 * assignment from this package.
 */
package velsalix.com.hrssipad.modules.my.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class MyModelInjector {

    public static void setGson(MyModel myModel, Gson gson) {
        myModel.gson = gson;
    }

    public static void setApplication(MyModel myModel, Application application) {
        myModel.mApplication = application;
    }

}
