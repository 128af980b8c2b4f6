/*
 * Static setters that assign a header/footer wrapper over point entities and a point adapter into
 * an XjBaseInfoFragment's fields. They do no checks, so passing null leaves the field null.
 */
package velsalix.com.hrssipad.di.backlog.injector;

import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import velsalix.com.hrssipad.offlinecache.adapter.XjPointAdapter;
import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjPointsEntity;

public final class PointsMembersInjector {

  public static void injectWrapper(XjBaseInfoFragment instance,
      HeaderAndFooterWrapper<XjPointsEntity> mHeaderAdapter) {
    instance.mHeaderAdapter =mHeaderAdapter;
  }

  public static void injectAdapter(XjBaseInfoFragment instance,
      XjPointAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
