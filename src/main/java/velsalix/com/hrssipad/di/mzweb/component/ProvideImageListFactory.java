/*
 * Supplies a list of string-keyed maps by calling the module's provideImageList on each get(). The
 * factory returns that list as it is, so every holder of the same list sees the others' changes.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import java.util.ArrayList;
import java.util.Map;

public final class ProvideImageListFactory implements dagger.internal.Factory<ArrayList<Map<String, Object>>> {
  private final MzWebModule module;

  public ProvideImageListFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideImageListFactory create(MzWebModule module) {
    return new ProvideImageListFactory(module);
  }

  /**
   * A null from the module raises NullPointerException; an empty list passes.
   */
  public static ArrayList<Map<String, Object>> provideImageList(MzWebModule module) {
    ArrayList<Map<String, Object>> list = module.provideImageList();
    dagger.internal.Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  @Override
  public ArrayList<Map<String, Object>> get() {
    return provideImageList(module);
  }
}
