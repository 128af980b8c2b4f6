/*
 * Supplies an ISListConfig from CommonModule.provideImageConfig, with the instance get() and the
 * static method sharing one null-checked path.
 */
package velsalix.com.hrssipad.di.module;

import com.yuyh.library.imgsel.config.ISListConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageSelectConfigFactory implements Factory<ISListConfig> {
  private final CommonModule module;

  public ImageSelectConfigFactory(CommonModule module) {  
    this.module = module;
  }

  @Override
  public ISListConfig get() {  
    // The module is asked on every call, so any reuse of a config object is up to the module.
    return provideImageConfig(module);
  }

  public static ImageSelectConfigFactory create(CommonModule module) {  
    return new ImageSelectConfigFactory(module);
  }

  /**
   * If the module returns null, checkNotNull throws NullPointerException carrying the message.
   */
  public static ISListConfig provideImageConfig(CommonModule module) {  
    return Preconditions.checkNotNull(
        module.provideImageConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
