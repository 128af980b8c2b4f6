/*
 * Supplies an ArrayList of XjChecksEntity for injection from
 * XjStandardDetailModule.newChecksDatasAlt(), through get() or the static method.
 */
package velsalix.com.hrssipad.di.dialog.provider;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjChecksEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XjChecksListProvider implements Factory<ArrayList<XjChecksEntity>> {
  private final XjStandardDetailModule module;

  public XjChecksListProvider(XjStandardDetailModule module) {
    this.module = module;
  }

  public static XjChecksListProvider create(XjStandardDetailModule module) {
    return new XjChecksListProvider(module);
  }

  /**
   * Same call and null check as get(). A null list throws a NullPointerException, while an empty
   * list is returned as is.
   */
  public static ArrayList<XjChecksEntity> provideXjChecksList(XjStandardDetailModule module) {
    return Preconditions.checkNotNull(module.newChecksDatasAlt(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrayList<XjChecksEntity> get() {
    // The module is asked on every call, so newChecksDatasAlt() decides whether callers share a
    // list.
    return Preconditions.checkNotNull(module.newChecksDatasAlt(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
