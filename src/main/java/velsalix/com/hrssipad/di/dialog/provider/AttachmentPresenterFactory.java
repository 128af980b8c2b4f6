/*
 * Builds the AttachmentAdapter for GdPointModule in two steps: get() first pulls an attachment
 * list from the injected Provider, then hands that list to the module's provideAdapter. The
 * adapter wraps whatever list the provider returns at that moment, and every get() repeats both
 * steps.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;

public final class AttachmentPresenterFactory implements Factory<AttachmentAdapter> {
    private final GdPointModule module;
    private final Provider<ArrayList<Attachment>> provider;

    public AttachmentPresenterFactory(GdPointModule module, Provider<ArrayList<Attachment>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AttachmentPresenterFactory create(GdPointModule module, Provider<ArrayList<Attachment>> provider) {
        return new AttachmentPresenterFactory(module, provider);
    }

    public static AttachmentAdapter provideAttachmentListPresenter(GdPointModule instance, ArrayList<Attachment> datas) {
        // Only the adapter is null-checked; the list from the provider is passed to provideAdapter
        // as it comes.
        return Preconditions.checkNotNull(instance.provideAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AttachmentAdapter get() {
        return provideAttachmentListPresenter(module, provider.get());
    }
}
