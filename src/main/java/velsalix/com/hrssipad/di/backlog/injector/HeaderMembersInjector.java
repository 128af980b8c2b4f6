/*
 * A single static setter that assigns an XjOrderTrackAdapter into an XjOrderTrackFragment's
 * mAdapter field, replacing any earlier value.
 */
package velsalix.com.hrssipad.di.backlog.injector;

import velsalix.com.hrssipad.offlinecache.adapter.XjOrderTrackAdapter;

public final class HeaderMembersInjector {

  public static void injectAdapter(XjOrderTrackFragment instance, XjOrderTrackAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
