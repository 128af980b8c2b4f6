/*
 * Supplies an ArrayList of Attachment for injection from GdDetailModule.newAttachmentDatas(),
 * through a Factory instance's get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentListProvider implements Factory<ArrayList<Attachment>> {
  private final GdDetailModule module;

  public AttachmentListProvider(GdDetailModule module) {
    this.module = module;
  }

  public static AttachmentListProvider create(GdDetailModule module) {
    return new AttachmentListProvider(module);
  }

  /**
   * Kept in step with get(): both call the module and reject null through checkNotNull, which
   * throws a NullPointerException with the given message.
   */
  public static ArrayList<Attachment> provideAttachmentList(GdDetailModule module) {
    return Preconditions.checkNotNull(module.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<Attachment> get() {
    // Nothing is cached here, so each call asks the module again.
    return Preconditions.checkNotNull(module.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
