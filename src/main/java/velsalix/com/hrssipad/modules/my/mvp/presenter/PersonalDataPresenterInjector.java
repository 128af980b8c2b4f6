/*
 * Writes seven dependencies directly into a PersonalDataPresenter: mErrorHandler, mApplication,
 * imageLoader, appManager and three AddressEntity lists. PersonalDataPresenterFactory.get calls
 * the setters in declaration order right after construction. Each is a plain reference assignment,
 * so the presenter holds the very list object it was given, and later changes to that list are
 * visible to it.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.model.entity.AddressEntity;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalDataPresenterInjector {

    public static void setErrorHandler(PersonalDataPresenter personalDataPresenter,
                                       RxErrorHandler errorHandler) {
        personalDataPresenter.mErrorHandler = errorHandler;
    }

    public static void setApplication(PersonalDataPresenter personalDataPresenter,
                                      Application application) {
        personalDataPresenter.mApplication = application;
    }

    public static void setImageLoader(PersonalDataPresenter personalDataPresenter,
                                  c_2 imageLoader) {
        personalDataPresenter.imageLoader = imageLoader;
    }

    public static void setAppManager(PersonalDataPresenter personalDataPresenter,
                                 h_2 appManager) {
        personalDataPresenter.appManager = appManager;
    }

    /**
     * setAddressList fills mTowerList, the first of the three lists the factory supplies.
     */
    public static void setAddressList(PersonalDataPresenter personalDataPresenter,
                                      ArrayList<AddressEntity> towerList) {
        personalDataPresenter.mTowerList = towerList;
    }

    /**
     * Fills mFloorList from the factory's second list provider.
     */
    public static void setSecondAddressList(PersonalDataPresenter personalDataPresenter,
                                            ArrayList<AddressEntity> floorList) {
        personalDataPresenter.mFloorList = floorList;
    }

    /**
     * Fills mRoomList from the factory's third list provider.
     */
    public static void setThirdAddressList(PersonalDataPresenter personalDataPresenter,
                                           ArrayList<AddressEntity> roomList) {
        personalDataPresenter.mRoomList = roomList;
    }
}
