/*
 * Static setters that assign a header/footer wrapper and a work-order adapter directly into a
 * GdBaseInfoFragment's fields. Each call overwrites whatever the field held before.
 */
package velsalix.com.hrssipad.di.backlog.injector;

import com.jess.arms.widget.recyclerview.wrapper.HeaderAndFooterWrapper;

import velsalix.com.hrssipad.offlinecache.adapter.GdWorkOrderAdapter;
import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class BacklogMembersInjector  {

  public static void injectWrapper(GdBaseInfoFragment instance,
      HeaderAndFooterWrapper<BacklogEntity> headerAdapter) {
    instance.headerAdapter =headerAdapter;
  }

  public static void injectAdapter(GdBaseInfoFragment instance,
      GdWorkOrderAdapter adapter) {
    instance.adapter = adapter;
  }

}
