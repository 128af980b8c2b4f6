/*
 * Supplies an ISListConfig as ImageSelectConfigFactory does, but takes it from
 * PersonalDataModule.provideImageConfig, so the two factories draw from different modules.
 */
package velsalix.com.hrssipad.di.module;

import com.yuyh.library.imgsel.config.ISListConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageSelectListConfigFactory implements Factory<ISListConfig> {
  private final PersonalDataModule module;

  public ImageSelectListConfigFactory(PersonalDataModule module) {  
    this.module = module;
  }

  @Override
  public ISListConfig get() {  
    // Each get() goes back to the module; this factory keeps no result between calls.
    return provideImageConfig(module);
  }

  public static ImageSelectListConfigFactory create(PersonalDataModule module) {  
    return new ImageSelectListConfigFactory(module);
  }

  /**
   * A null config from the module throws NullPointerException with the message rather than being
   * returned.
   */
  public static ISListConfig provideImageConfig(PersonalDataModule module) {  
    return Preconditions.checkNotNull(
        module.provideImageConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
