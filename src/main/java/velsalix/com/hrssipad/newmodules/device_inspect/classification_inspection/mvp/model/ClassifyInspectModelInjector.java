/*
 * Called by ClassifyInspectModelFactory.get once a model exists, these setters assign the model's
 * gson and application fields from the given values.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class ClassifyInspectModelInjector {
  public static void injectGson(ClassifyInspectModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ClassifyInspectModel instance, Application application) {
    instance.application = application;
  }
}
