/*
 * Supplies an ArrayList of Attachment for injection by asking
 * XjStandardDetailModule.newAttachmentDatas(), either through a Factory instance's get() or
 * through the static method for callers that already hold the module.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentCollectionProvider implements Factory<ArrayList<Attachment>> {
  private final XjStandardDetailModule module;

  public AttachmentCollectionProvider(XjStandardDetailModule module) {
    this.module = module;
  }

  public static AttachmentCollectionProvider create(XjStandardDetailModule module) {
    return new AttachmentCollectionProvider(module);
  }

  /**
   * Does the same as get(). If newAttachmentDatas() returns null, checkNotNull throws a
   * NullPointerException with the given message, so callers never receive null.
   */
  public static ArrayList<Attachment> provideAttachmentCollection(XjStandardDetailModule module) {
    return Preconditions.checkNotNull(module.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<Attachment> get() {
    // Asks the module on every call and caches nothing, so newAttachmentDatas() alone decides
    // whether callers share one list.
    return Preconditions.checkNotNull(module.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
