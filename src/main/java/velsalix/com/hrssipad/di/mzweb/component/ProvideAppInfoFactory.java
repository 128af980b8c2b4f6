/*
 * Supplies AppConfig to the graph by calling the module's provideAppConfig on each get() and
 * returning the result unchanged.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import velsalix.com.hrssipad.config.AppConfig;

public final class ProvideAppInfoFactory implements dagger.internal.Factory<AppConfig> {
  private final MzWebModule module;

  public ProvideAppInfoFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideAppInfoFactory create(MzWebModule module) {
    return new ProvideAppInfoFactory(module);
  }

  /**
   * Usable without a factory instance; a null from the module becomes a NullPointerException
   * rather than a null dependency.
   */
  public static AppConfig provideAppInfo(MzWebModule module) {
    AppConfig appConfig = module.provideAppConfig();
    dagger.internal.Preconditions.checkNotNull(appConfig, "Cannot return null from a non-@Nullable @Provides method");
    return appConfig;
  }

  @Override
  public AppConfig get() {
    return provideAppInfo(module);
  }
}
