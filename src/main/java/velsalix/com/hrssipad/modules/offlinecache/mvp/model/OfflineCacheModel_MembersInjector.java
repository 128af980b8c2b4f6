package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.BacklogEntity;

public final class OfflineCacheModel_MembersInjector {
   public static void injectGson(OfflineCacheModel instance, Gson gson) {
      instance.gson = gson;
   }

   /**
    * Despite the parameter name, the value goes into mOfflineList. The list reference is stored as
    * is, including null.
    */
   public static void injectBacklogs(OfflineCacheModel instance,
       ArrayList<BacklogEntity> backlogs) {
      instance.mOfflineList = backlogs;
   }

   public static void injectApplication(OfflineCacheModel instance, Application application) {
      instance.mApplication = application;
   }
}
