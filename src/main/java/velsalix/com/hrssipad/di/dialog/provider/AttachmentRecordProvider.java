/*
 * Supplies an ArrayList of Attachment for injection from XjDetailModule.newAttachmentDatas(),
 * through a Factory instance's get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentRecordProvider implements Factory<ArrayList<Attachment>> {
  private final XjDetailModule module;

  public AttachmentRecordProvider(XjDetailModule module) {
    this.module = module;
  }

  public static AttachmentRecordProvider create(XjDetailModule module) {
    return new AttachmentRecordProvider(module);
  }

  /**
   * Static twin of get(). Both throw a NullPointerException with the shown message when the module
   * returns null.
   */
  public static ArrayList<Attachment> provideAttachmentRecord(XjDetailModule module) {
    return Preconditions.checkNotNull(module.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<Attachment> get() {
    // The module is asked again on each call, and this class keeps nothing between calls.
    return Preconditions.checkNotNull(module.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
