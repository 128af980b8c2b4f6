/*
 * Builds a GdPointPresenter for dagger from a FileUploadModel and an AttachmentView, then fills
 * five more fields through GdPointPresenterMembersInjector. All seven dependencies are stored as
 * Providers when the factory is made and read only inside get, so an unusable provider fails there
 * and not in create. The work splits into a constructor step in newInstance and a field step in
 * get, and the field step needs the object the first step returns.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.presenter;

import android.app.Application;

import com.mz.offlinecache.db.model.Attachment;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.AttachmentView;
import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.FileUploadModel;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GdPointPresenterFactory implements dagger.internal.Factory<GdPointPresenter> {
  private final javax.inject.Provider<FileUploadModel> modelProvider;

  private final javax.inject.Provider<AttachmentView> viewProvider;

  private final javax.inject.Provider<RxErrorHandler> errorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider;

  private final javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider;

  /**
   * Its value becomes the presenter's mImgList by plain assignment, so the presenter works on the
   * very list this provider returns and no copy is made.
   */
  private final javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider;

  public GdPointPresenterFactory(javax.inject.Provider<FileUploadModel> modelProvider,
      javax.inject.Provider<AttachmentView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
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
  public GdPointPresenter get() {
    // Constructing first is required because each setter takes the instance as its target.
    // Anything the presenter does in its constructor sees none of the five fields set.
    GdPointPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The five setters write separate fields, so their order here does not change the result, but
    // all of them finish before the instance is returned.
    GdPointPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    GdPointPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    GdPointPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    GdPointPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    GdPointPresenterMembersInjector.setAttachments(instance, attachmentsProvider.get());
    return instance;
  }

  public static GdPointPresenterFactory create(javax.inject.Provider<FileUploadModel> modelProvider,
      javax.inject.Provider<AttachmentView> viewProvider, javax.inject.Provider<RxErrorHandler> errorHandlerProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<com.jess.arms.b.f.c_2> imageLoaderProvider, javax.inject.Provider<com.jess.arms.c.h_2> appManagerProvider,
      javax.inject.Provider<ArrayList<Attachment>> attachmentsProvider) {
    return new GdPointPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, attachmentsProvider);
  }

  /**
   * Runs only the constructor; nothing here calls the setters, so code that builds a presenter
   * this way has to set those fields itself.
   */
  public static GdPointPresenter newInstance(FileUploadModel model, AttachmentView view) {
    return new GdPointPresenter(model, view);
  }
}
