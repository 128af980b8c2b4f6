/*
 * Supplies a list of string-keyed maps from the module's provideSelectedList on each get(). It has
 * the same type as the list from ProvideImageListFactory, so the two stay distinct only by which
 * factory is used.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import java.util.ArrayList;
import java.util.Map;

public final class ProvideSelectedListFactory implements dagger.internal.Factory<ArrayList<Map<String, Object>>> {
  private final MzWebModule module;

  public ProvideSelectedListFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideSelectedListFactory create(MzWebModule module) {
    return new ProvideSelectedListFactory(module);
  }

  /**
   * Null is rejected with NullPointerException; an empty list is returned as is.
   */
  public static ArrayList<Map<String, Object>> provideSelectedList(MzWebModule module) {
    ArrayList<Map<String, Object>> list = module.provideSelectedList();
    dagger.internal.Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  @Override
  public ArrayList<Map<String, Object>> get() {
    return provideSelectedList(module);
  }
}
