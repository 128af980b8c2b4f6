/*
 * Builds a GdDetailPresenter for dagger in two stages. First the GdOrderModel and ProgressView go
 * into the constructor. Then the error handler, Application, imageLoader, appManager and
 * attachment list are written into fields through GdDetailPresenterMembersInjector. All seven
 * inputs are held as Providers and none is read until get runs, so a missing or failing provider
 * only shows up at that point. create and the constructor take the same seven arguments in the
 * same order.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.mz.offlinecache.db.model.Attachment;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.GdOrderModel;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.ProgressView;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GdDetailPresenterFactory implements dagger.internal.Factory<GdDetailPresenter> {
  private final javax.inject.Provider<GdOrderModel> modelProvider;

  private final javax.inject.Provider<ProgressView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * Supplies the list stored as the presenter's mImgList; the setter keeps this exact list object,
   * so the presenter and whoever else holds it share one reference.
   */
  private final javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider;

  public GdDetailPresenterFactory(javax.inject.Provider<GdOrderModel> modelProvider,
      javax.inject.Provider<ProgressView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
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
  public GdDetailPresenter get() {
    // The presenter has to exist before the setters can write to it. Its constructor therefore
    // runs before any of the five fields below are assigned and cannot use them.
    GdDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    GdDetailPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    GdDetailPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    GdDetailPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    GdDetailPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    GdDetailPresenterMembersInjector.setAttachments(instance, attachmentsProvider.get());
    return instance;
  }

  public static GdDetailPresenterFactory create(javax.inject.Provider<GdOrderModel> modelProvider,
      javax.inject.Provider<ProgressView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider,
      javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider) {
    return new GdDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, attachmentsProvider);
  }

  /**
   * Covers only the constructor stage; a presenter from here has not been through any of the five
   * setters that get applies.
   */
  public static GdDetailPresenter newInstance(GdOrderModel model, ProgressView view) {
    return new GdDetailPresenter(model, view);
  }
}
