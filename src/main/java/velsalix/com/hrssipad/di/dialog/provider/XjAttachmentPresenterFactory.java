/*
 * Builds the AttachmentAdapter for XjResultModule in two steps: get() pulls an attachment list
 * from the injected Provider, then passes it to the module's provideAdapter. Both steps repeat on
 * every call, and the adapter wraps whatever list the provider returned at that moment.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import com.mz.offlinecache.db.model.Attachment;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.offlinecache.adapter.AttachmentAdapter;

public final class XjAttachmentPresenterFactory implements Factory<AttachmentAdapter> {
    private final XjResultModule module;
    private final Provider<ArrayList<Attachment>> provider;

    public XjAttachmentPresenterFactory(XjResultModule module, Provider<ArrayList<Attachment>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static XjAttachmentPresenterFactory create(XjResultModule module, Provider<ArrayList<Attachment>> provider) {
        return new XjAttachmentPresenterFactory(module, provider);
    }

    public static AttachmentAdapter provideXjAttachmentPresenter(XjResultModule instance, ArrayList<Attachment> datas) {
        // Only the adapter is checked; a null list from the provider is passed to provideAdapter
        // as it stands.
        return Preconditions.checkNotNull(instance.provideAdapter(datas), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AttachmentAdapter get() {
        return provideXjAttachmentPresenter(module, provider.get());
    }
}
