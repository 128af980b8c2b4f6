/*
 * Builds an AttachmentAdapter for injection from two inputs, XjStandardDetailModule and a Provider
 * of the Attachment list. get() first resolves the list from attachmentsProvider, then passes it
 * to the module's provideAdapter(list) and rejects a null adapter.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import javax.inject.Provider;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentPresenterProvider implements Factory<AttachmentAdapter> {
  private final XjStandardDetailModule module;

  /**
   * Supplies the list handed to the adapter. It is read on every get(), not once at construction.
   */
  private final Provider<ArrayList<Attachment>> attachmentsProvider;

  public AttachmentPresenterProvider(XjStandardDetailModule module,
      Provider<ArrayList<Attachment>> attachmentsProvider) {
    this.module = module;
    this.attachmentsProvider = attachmentsProvider;
  }

  public static AttachmentPresenterProvider create(XjStandardDetailModule module,
      Provider<ArrayList<Attachment>> attachmentsProvider) {
    return new AttachmentPresenterProvider(module, attachmentsProvider);
  }

  /**
   * Takes an already resolved list instead of a Provider, for callers that hold both values. The
   * module call and null check match get().
   */
  public static AttachmentAdapter provideAttachmentPresenter(XjStandardDetailModule module,
      ArrayList<Attachment> list) {
    return Preconditions.checkNotNull(module.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AttachmentAdapter get() {
    // The list is resolved before the module runs, so if attachmentsProvider.get() throws, no
    // adapter is built.
    return Preconditions.checkNotNull(module.provideAdapter(attachmentsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
