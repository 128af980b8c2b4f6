/*
 * Builds XjOrderTrackModel objects. The constructor gets the repositoryManagerProvider value, then
 * XjOrderTrackModel_MembersInjector sets gson, application and the XjOrderTrackEntity list. Unlike
 * in GdBaseInfoModel_Factory, the list provider comes last in both the constructor parameters and
 * the injection order.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import java.util.ArrayList;

import velsalix.com.hrssipad.modules.offlinecache.mvp.model.entity.XjOrderTrackEntity;

public final class XjOrderTrackModel_Factory implements dagger.internal.Factory<XjOrderTrackModel> {
   private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

   private final javax.inject.Provider<Gson> gsonProvider;

   private final javax.inject.Provider<Application> applicationProvider;

   /**
    * Provides the list that becomes the model's orderTrackList field.
    */
   private final javax.inject.Provider<ArrayList<XjOrderTrackEntity>> orderTracksProvider;

   /**
    * Parameter order matters to create() callers: repository manager, Gson and Application, then
    * the list.
    */
   public XjOrderTrackModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ArrayList<XjOrderTrackEntity>> orderTracksProvider) {
      this.repositoryManagerProvider = repositoryManagerProvider;
      this.gsonProvider = gsonProvider;
      this.applicationProvider = applicationProvider;
      this.orderTracksProvider = orderTracksProvider;
   }

   @Override
   public XjOrderTrackModel get() {
      // A fresh model is made per call, and its constructor sees none of the three injected
      // values.
      XjOrderTrackModel instance = new XjOrderTrackModel(repositoryManagerProvider.get());
      XjOrderTrackModel_MembersInjector.injectGson(instance, gsonProvider.get());
      XjOrderTrackModel_MembersInjector.injectApplication(instance, applicationProvider.get());
      // The list reference from orderTracksProvider is stored as returned, so any sharing between
      // models depends on that provider.
      XjOrderTrackModel_MembersInjector.injectOrderTracks(instance, orderTracksProvider.get());
      return instance;
   }

   public static XjOrderTrackModel_Factory create(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider, javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ArrayList<XjOrderTrackEntity>> orderTracksProvider) {
      return new XjOrderTrackModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider, orderTracksProvider);
   }

   /**
    * Leaves gson, application and orderTrackList unset.
    */
   public static XjOrderTrackModel newXjOrderTrackModel(com.jess.arms.c.m repositoryManager) {
      return new XjOrderTrackModel(repositoryManager);
   }
}
