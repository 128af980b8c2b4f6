/*
 * Static setters that fill package-visible fields of a PersonalDataActivity: an image loader, a
 * progress dialog, an image-selection list config, the application and three AddressEntity lists.
 * Each is a direct assignment with no copy, so the activity shares the list object the caller
 * passes.
 */
package velsalix.com.hrssipad.modules.my.mvp.ui.activity;

import android.app.Application;

import com.jess.arms.b.f.c_2;
import com.jess.arms.widget.ProgresDialog;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.AddressEntity;

public final class PersonalDataActivityMembersInjector {
  public static void injectImageLoader(PersonalDataActivity instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * This method stores its list in roomList, while injectAddressList and injectProvinceList below
   * store theirs in towerList and floorList. All three take the same list type, so the compiler
   * cannot catch a list passed to the wrong method.
   */
  public static void injectCityList(PersonalDataActivity instance, ArrayList<AddressEntity> roomList) {
    instance.roomList = roomList;
  }

  public static void injectAddressList(PersonalDataActivity instance, ArrayList<AddressEntity> towerList) {
    instance.towerList = towerList;
  }

  public static void injectProgressDialog(PersonalDataActivity instance,
      com.jess.arms.widget.ProgresDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }

  public static void injectProvinceList(PersonalDataActivity instance,
      ArrayList<AddressEntity> floorList) {
    instance.floorList = floorList;
  }

  public static void injectImageConfig(PersonalDataActivity instance, ISListConfig isListConfig) {
    instance.isListConfig = isListConfig;
  }

  public static void injectApplication(PersonalDataActivity instance, Application application) {
    instance.mApplication = application;
  }
}
