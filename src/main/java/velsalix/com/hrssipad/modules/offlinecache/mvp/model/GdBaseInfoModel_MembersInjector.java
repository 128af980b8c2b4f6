/*
 * Sets GdBaseInfoModel's mGson, mList and mApplication by direct assignment, and injectWorkOrders
 * puts its workOrderList argument into mList. Nothing is checked, so null arguments are stored as
 * null.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

public final class GdBaseInfoModel_MembersInjector {
   public static void injectGson(GdBaseInfoModel instance, Gson gson) {
      instance.mGson = gson;
   }

   public static void injectWorkOrders(GdBaseInfoModel instance, ArrayList<GdEquipmentWorkOrderEntity> workOrderList) {
      instance.mList = workOrderList;
   }

   public static void injectApplication(GdBaseInfoModel instance, Application application) {
      instance.mApplication = application;
   }
}
