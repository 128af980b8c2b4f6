/*
 * Supplies ISCameraConfig by asking the module's provideCameraConfig on every get(). Nothing is
 * stored, so any reuse of one config has to come from whatever wraps this factory.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import com.yuyh.library.imgsel.config.ISCameraConfig;

public final class ProvideCameraConfigFactory implements dagger.internal.Factory<ISCameraConfig> {
  private final MzWebModule module;

  public ProvideCameraConfigFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideCameraConfigFactory create(MzWebModule module) {
    return new ProvideCameraConfigFactory(module);
  }

  /**
   * A null config from the module is rejected with a NullPointerException.
   */
  public static ISCameraConfig provideCameraConfig(MzWebModule module) {
    ISCameraConfig config = module.provideCameraConfig();
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  @Override
  public ISCameraConfig get() {
    return provideCameraConfig(module);
  }
}
