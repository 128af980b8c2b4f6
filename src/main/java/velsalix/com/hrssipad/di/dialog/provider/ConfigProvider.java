/*
 * Supplies the DialogView returned by GdDeviceItemModule.view() for injection, through get() or
 * the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import velsalix.com.hrssipad.modules.offlinecache.mvp.contract.DialogView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProvider implements Factory<DialogView> {
  private final GdDeviceItemModule module;

  public ConfigProvider(GdDeviceItemModule module) {
    this.module = module;
  }

  public static ConfigProvider create(GdDeviceItemModule module) {
    return new ConfigProvider(module);
  }

  /**
   * Matches get(). checkNotNull turns a null from view() into a NullPointerException.
   */
  public static DialogView provideConfig(GdDeviceItemModule module) {
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogView get() {
    // Returns whatever view() yields at call time; nothing is stored here.
    return Preconditions.checkNotNull(module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
