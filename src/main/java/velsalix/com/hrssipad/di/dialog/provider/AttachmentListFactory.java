/*
 * Supplies the attachment list bound by GdPointModule: get() forwards to provideAttachments, which
 * asks the module's newAttachmentDatas for a list on every call and returns it unchanged, so
 * whether injections share one list depends on that module method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttachmentListFactory implements Factory<ArrayList<Attachment>> {
    private final GdPointModule module;

    public AttachmentListFactory(GdPointModule module) {
        this.module = module;
    }

    public static AttachmentListFactory create(GdPointModule module) {
        return new AttachmentListFactory(module);
    }

    public static ArrayList<Attachment> provideAttachments(GdPointModule instance) {
        // A null list from the module raises NullPointerException with this message instead of
        // being injected.
        return Preconditions.checkNotNull(instance.newAttachmentDatas(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<Attachment> get() {
        return provideAttachments(module);
    }
}
