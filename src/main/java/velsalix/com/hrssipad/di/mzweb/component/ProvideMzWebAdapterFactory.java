/*
 * Supplies the RfidReader by calling the module's provideHelper on each get(). The factory holds
 * only the module, so every call reaches the module afresh.
 */
package velsalix.com.hrssipad.di.mzweb.component;

import velsalix.com.hrssipad.rfid.RfidReader;

public final class ProvideMzWebAdapterFactory implements dagger.internal.Factory<RfidReader> {
  private final MzWebModule module;

  public ProvideMzWebAdapterFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideMzWebAdapterFactory create(MzWebModule module) {
    return new ProvideMzWebAdapterFactory(module);
  }

  /**
   * A null reader fails here with NullPointerException instead of reaching an injected field.
   */
  public static RfidReader provideMzWebAdapter(MzWebModule module) {
    RfidReader reader = module.provideHelper();
    dagger.internal.Preconditions.checkNotNull(reader, "Cannot return null from a non-@Nullable @Provides method");
    return reader;
  }

  @Override
  public RfidReader get() {
    return provideMzWebAdapter(module);
  }
}
