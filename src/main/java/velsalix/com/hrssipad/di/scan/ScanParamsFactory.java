/*
 * Supplies the HashMap<String, Object> produced by ScanModule.provideParams, calling it on each
 * get() or static request.
 */
package velsalix.com.hrssipad.di.scan;

import java.util.HashMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanParamsFactory implements Factory<HashMap<String, Object>> { private final ScanModule module;

  public ScanParamsFactory(ScanModule module) {
    this.module = module;
  }

  public static ScanParamsFactory create(ScanModule module) {
    return new ScanParamsFactory(module);
  }

  /**
   * A null map throws NullPointerException; whether the module returns a new map each time is
   * decided by the module.
   */
  public static HashMap<String, Object> provideScanParams(ScanModule module) {
    return Preconditions.checkNotNull(module.provideParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public HashMap<String, Object> get() {
    return provideScanParams(module);
  }
}
