/*
 * Sets XjOrderTrackModel's gson, application and orderTrackList fields by plain assignment, one
 * static method each. The list is stored as the same object passed in, and null arguments are
 * stored unchanged.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity;

public final class XjOrderTrackModel_MembersInjector {
   public static void injectGson(XjOrderTrackModel instance, Gson gson) {
      instance.gson = gson;
   }

   public static void injectApplication(XjOrderTrackModel instance, Application application) {
      instance.application = application;
   }

   public static void injectOrderTracks(XjOrderTrackModel instance, ArrayList<XjOrderTrackEntity> orderTrackList) {
      instance.orderTrackList = orderTrackList;
   }
}
