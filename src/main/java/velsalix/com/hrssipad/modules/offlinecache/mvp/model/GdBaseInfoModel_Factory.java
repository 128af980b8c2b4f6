/*
 * Builds GdBaseInfoModel objects. get() constructs one with the value from
 * repositoryManagerProvider, then GdBaseInfoModel_MembersInjector sets gson, the work-order list
 * and application, in that order. The four providers are kept unchanged, and each is asked once
 * per get() call.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

public final class GdBaseInfoModel_Factory implements dagger.internal.Factory<GdBaseInfoModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   /**
    * Provides the ArrayList of GdEquipmentWorkOrderEntity that ends up in the model's mList field.
    */
   private final javax.inject.Provider<ArrayList<GdEquipmentWorkOrderEntity>> workOrderListProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public GdBaseInfoModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ArrayList<GdEquipmentWorkOrderEntity>> workOrderListProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.workOrderListProvider = workOrderListProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public GdBaseInfoModel get() {
      // A new model is built on each call. Its constructor runs before mGson, mList and
      // mApplication are assigned, so it cannot see the injected values.
      GdBaseInfoModel instance = new GdBaseInfoModel(repositoryManagerProvider.get());
      GdBaseInfoModel_MembersInjector.injectGson(instance, gsonProvider.get());
      // The list object the provider returns is assigned as is, so whether several models share
      // one list depends on that provider.
      GdBaseInfoModel_MembersInjector.injectWorkOrders(instance, workOrderListProvider.get());
      GdBaseInfoModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      return instance;
   }

   public static GdBaseInfoModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ArrayList<GdEquipmentWorkOrderEntity>> workOrderListProvider, javax.inject.Provider<Application> applicationProvider) {
      return new GdBaseInfoModel_Factory(repositoryManagerProvider, gsonProvider, workOrderListProvider, applicationProvider);
   }

   /**
    * Skips all three field injections.
    */
   public static GdBaseInfoModel newGdBaseInfoModel(com.jess.arms.c.m repositoryManager) {
      return new GdBaseInfoModel(repositoryManager);
   }
}
