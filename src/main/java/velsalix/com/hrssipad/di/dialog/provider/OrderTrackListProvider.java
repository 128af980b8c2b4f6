/*
 * Builds an XjOrderTrackAdapter for injection. get() resolves an ArrayList of XjOrderTrackEntity
 * from listProvider, hands it to XjOrderTrackModule.provideAdapter(list), and rejects a null
 * adapter through checkNotNull.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import javax.inject.Provider;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity;
import velsalix.com.hrssipad.offlinecache.adapter.XjOrderTrackAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderTrackListProvider implements Factory<XjOrderTrackAdapter> {
  private final XjOrderTrackModule module;

  /**
   * Resolved on each get(), so the adapter receives whatever list this Provider yields at that
   * time.
   */
  private final Provider<ArrayList<XjOrderTrackEntity>> listProvider;

  public OrderTrackListProvider(XjOrderTrackModule module,
      Provider<ArrayList<XjOrderTrackEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  public static OrderTrackListProvider create(XjOrderTrackModule module,
      Provider<ArrayList<XjOrderTrackEntity>> listProvider) {
    return new OrderTrackListProvider(module, listProvider);
  }

  /**
   * For callers already holding the list. The module call and null check match get().
   */
  public static XjOrderTrackAdapter provideOrderTrackList(XjOrderTrackModule module,
      ArrayList<XjOrderTrackEntity> list) {
    return Preconditions.checkNotNull(module.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public XjOrderTrackAdapter get() {
    // listProvider is asked before the module, so a failure there stops adapter creation.
    return Preconditions.checkNotNull(module.provideAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
