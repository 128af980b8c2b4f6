/*
 * Supplies the ScanView held by a ScanModule, calling module.getView() on each get() or static
 * request.
 */
package velsalix.com.hrssipad.di.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.modules.scan.mvp.ScanView;

public final class ScanViewFactory implements Factory<ScanView> {
  private final ScanModule module;

  public ScanViewFactory(ScanModule module) {
    this.module = module;
  }

  public static ScanViewFactory create(ScanModule module) {
    return new ScanViewFactory(module);
  }

  /**
   * A null view throws NullPointerException here, before the view can reach RxPermissions or the
   * presenter.
   */
  public static ScanView provideScanView(ScanModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public ScanView get() {
    return provideScanView(module);
  }
}
