/*
 * Supplies ISListConfig from the module's provideListConfig, calling it again on every get() and
 * keeping no result between calls.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import com.yuyh.library.imgsel.config.ISListConfig;

public final class ProvideListConfigFactory implements dagger.internal.Factory<ISListConfig> {
  private final MzWebModule module;

  public ProvideListConfigFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideListConfigFactory create(MzWebModule module) {
    return new ProvideListConfigFactory(module);
  }

  public static ISListConfig provideListConfig(MzWebModule module) {
    ISListConfig config = module.provideListConfig();
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  @Override
  public ISListConfig get() {
    return provideListConfig(module);
  }
}
