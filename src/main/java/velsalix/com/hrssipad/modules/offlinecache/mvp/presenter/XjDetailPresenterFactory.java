/*
 * Builds an XjDetailPresenter for dagger from an OfflineSubmitModel and a DialogHostView, then
 * writes five fields through XjDetailPresenterMembersInjector. Every dependency comes from a
 * Provider held since construction and is read only during get. In this class the injected fields
 * have no m prefix (errorHandler, application, imageList), which differs from the sibling
 * presenters, so renames must be matched in the injector.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.mz.offlinecache.db.model.Attachment;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogHostView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.OfflineSubmitModel;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XjDetailPresenterFactory implements dagger.internal.Factory<XjDetailPresenter> {
  private final javax.inject.Provider<OfflineSubmitModel> modelProvider;

  private final javax.inject.Provider<DialogHostView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * Becomes the presenter's imageList by direct assignment; the presenter keeps the returned list
   * object itself.
   */
  private final javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider;

  public XjDetailPresenterFactory(javax.inject.Provider<OfflineSubmitModel> modelProvider,
      javax.inject.Provider<DialogHostView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider,
      javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.attachmentsProvider = attachmentsProvider;
  }

  @Override
  public XjDetailPresenter get() {
    // The presenter is constructed before any setter runs, since each setter needs the instance;
    // its constructor therefore cannot depend on the five injected fields.
    XjDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The call order here differs from the order the setters are declared in the injector. Each
    // writes its own field, so the order has no effect on the final state.
    XjDetailPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    XjDetailPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    XjDetailPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    XjDetailPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    XjDetailPresenterMembersInjector.setAttachments(instance, attachmentsProvider.get());
    return instance;
  }

  public static XjDetailPresenterFactory create(javax.inject.Provider<OfflineSubmitModel> modelProvider,
      javax.inject.Provider<DialogHostView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider,
      javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider) {
    return new XjDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, attachmentsProvider);
  }

  /**
   * Uses the constructor only; the five injected fields are left for get, or for any other caller,
   * to assign.
   */
  public static XjDetailPresenter newInstance(OfflineSubmitModel model, DialogHostView view) {
    return new XjDetailPresenter(model, view);
  }
}
