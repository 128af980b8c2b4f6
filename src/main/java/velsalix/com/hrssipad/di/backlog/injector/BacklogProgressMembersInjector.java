/*
 * Static setters that write an entity list, a progress dialog and the Application into an
 * OfflineCacheFragment's fields. Each only assigns, so the fragment holds the very list object
 * passed in and shares later changes to it with the caller.
 */
package velsalix.com.hrssipad.di.backlog.injector;

import android.app.Application;

import com.jess.arms.widget.ProgresDialog;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class BacklogProgressMembersInjector {
  public static void injectBacklogList(OfflineCacheFragment instance,
      ArrayList<BacklogEntity> backlogList) {
    instance.backlogList = backlogList;
  }

  public static void injectProgressDialog(OfflineCacheFragment instance,
      ProgresDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectApplication(OfflineCacheFragment instance, Application application) {
    instance.application = application;
  }
}
