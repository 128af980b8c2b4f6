/*
 * Supplies RxPermissions by passing the ScanView from its provider to
 * ScanModule.provideRxPermissions, and turns a null result into NullPointerException.
 */
package velsalix.com.hrssipad.di.scan;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.modules.scan.mvp.ScanView;

public final class RxPermissionsFactory implements Factory<RxPermissions> { private final ScanModule module;
  private final Provider<ScanView> scanViewProvider;

  public RxPermissionsFactory(ScanModule module, Provider<ScanView> scanViewProvider) {
    this.module = module;
    this.scanViewProvider = scanViewProvider;
  }

  public static RxPermissionsFactory create(ScanModule module, Provider<ScanView> scanViewProvider) {
    return new RxPermissionsFactory(module, scanViewProvider);
  }

  /**
   * The view is passed in rather than read from the module, so the result depends on whichever
   * ScanView the caller supplies.
   */
  public static RxPermissions provideRxPermissions(ScanModule module, ScanView scanView) {
    return Preconditions.checkNotNull(module.provideRxPermissions(scanView), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call asks the view provider again; in DaggerScanComponent both this factory and the view
   * provider are DoubleCheck-wrapped, so the view and the RxPermissions are each built once.
   */
  @Override public RxPermissions get() {
    return provideRxPermissions(module, scanViewProvider.get());
  }
}
