/*
 * Supplies the attachment list bound by XjResultModule: get() calls the module's newDatas on each
 * request and returns that list unchanged. AttachmentListFactory binds the same type through
 * GdPointModule, so the held module decides the source.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XjAttachmentListFactory implements Factory<ArrayList<Attachment>> {
    private final XjResultModule module;

    public XjAttachmentListFactory(XjResultModule module) {
        this.module = module;
    }

    public static XjAttachmentListFactory create(XjResultModule module) {
        return new XjAttachmentListFactory(module);
    }

    public static ArrayList<Attachment> provideXjAttachments(XjResultModule instance) {
        // A null list raises NullPointerException with this message.
        return Preconditions.checkNotNull(instance.newDatas(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<Attachment> get() {
        return provideXjAttachments(module);
    }
}
