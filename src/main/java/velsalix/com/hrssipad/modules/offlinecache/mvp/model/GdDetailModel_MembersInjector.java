/*
 * Writes straight into GdDetailModel's mGson, mList and mApplication, with the workOrderList
 * parameter mapping to mList. Arguments are not checked, and a second call replaces the earlier
 * value.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

public final class GdDetailModel_MembersInjector {
   public static void injectGson(GdDetailModel instance, Gson gson) {
      instance.mGson = gson;
   }

   public static void injectWorkOrders(GdDetailModel instance,
       ArrayList<GdEquipmentWorkOrderEntity> workOrderList) {
      instance.mList = workOrderList;
   }

   public static void injectApplication(GdDetailModel instance, Application application) {
      instance.mApplication = application;
   }
}
