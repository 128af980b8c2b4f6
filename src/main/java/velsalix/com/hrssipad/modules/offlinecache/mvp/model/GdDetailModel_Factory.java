/*
 * Produces GdDetailModel objects in two steps: the constructor receives the value from
 * repositoryManagerProvider, then GdDetailModel_MembersInjector fills mGson, mList and
 * mApplication from the other three providers. Nothing is requested from a provider before get()
 * runs.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.GdEquipmentWorkOrderEntity;

public final class GdDetailModel_Factory implements dagger.internal.Factory<GdDetailModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   /**
    * Source of the work-order list placed in the model's mList field.
    */
   private final javax.inject.Provider<ArrayList<GdEquipmentWorkOrderEntity>> workOrderListProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   public GdDetailModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ArrayList<GdEquipmentWorkOrderEntity>> workOrderListProvider, javax.inject.Provider<Application> applicationProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.workOrderListProvider = workOrderListProvider;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public GdDetailModel get() {
      // Every get() returns a distinct model, and the three injected fields are still unset while
      // it is being constructed.
      GdDetailModel instance = new GdDetailModel(repositoryManagerProvider.get());
      GdDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
      // The injector assigns the list from workOrderListProvider directly, so the model holds
      // whatever list object that provider hands out.
      GdDetailModel_MembersInjector.injectWorkOrders(instance, workOrderListProvider.get());
      GdDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      // If a provider throws in any of the steps above, no model is returned.
      return instance;
   }

   public static GdDetailModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<ArrayList<GdEquipmentWorkOrderEntity>> workOrderListProvider, javax.inject.Provider<Application> applicationProvider) {
      return new GdDetailModel_Factory(repositoryManagerProvider, gsonProvider, workOrderListProvider, applicationProvider);
   }

   /**
    * Returns a model without mGson, mList or mApplication set.
    */
   public static GdDetailModel newGdDetailModel(com.jess.arms.c.m repositoryManager) {
      return new GdDetailModel(repositoryManager);
   }
}
