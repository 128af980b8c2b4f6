/*
 * Supplies a HashMap of parameters by calling the module's provideParamsMap on each get(). The map
 * comes back as the module made it, so holders of the same map share its contents.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import java.util.HashMap;

public final class ProvideParamsMapFactory implements dagger.internal.Factory<HashMap<String, Object>> {
  private final MzWebModule module;

  public ProvideParamsMapFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideParamsMapFactory create(MzWebModule module) {
    return new ProvideParamsMapFactory(module);
  }

  /**
   * Null is rejected; an empty map passes through.
   */
  public static HashMap<String, Object> provideParamsMap(MzWebModule module) {
    HashMap<String, Object> map = module.provideParamsMap();
    dagger.internal.Preconditions.checkNotNull(map, "Cannot return null from a non-@Nullable @Provides method");
    return map;
  }

  @Override
  public HashMap<String, Object> get() {
    return provideParamsMap(module);
  }
}
