/*
 * Sets a ClassifyInspectPresenter's errorHandler field; ClassifyInspectPresenterFactory.get calls
 * it right after constructing the presenter.
 */
package velsalix.com.hrssipad.newmodules.device_inspect.classification_inspection.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClassifyInspectPresenterInjector {
  public static void injectErrorHandler(ClassifyInspectPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
