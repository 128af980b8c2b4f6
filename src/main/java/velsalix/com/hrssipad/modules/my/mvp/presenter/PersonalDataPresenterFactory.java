/*
 * Creates PersonalDataPresenter objects for Dagger from nine providers. An AddressModel and an
 * AvatarView go to the constructor, and seven more values, including three
 * ArrayList<AddressEntity> lists, are written afterwards through PersonalDataPresenterInjector.
 * Each get call reads every provider once and constructs a new presenter. Whether presenters share
 * the lists depends on what the list providers return.
 */
package velsalix.com.hrssipad.modules.my.mvp.presenter;

import android.app.Application;

import java.util.ArrayList;

import velsalix.com.hrssipad.di.contract.AddressModel;
import velsalix.com.hrssipad.di.contract.AvatarView;
import velsalix.com.hrssipad.model.entity.AddressEntity;

import com.jess.arms.b.f.c_2;
import com.jess.arms.c.h_2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalDataPresenterFactory implements Factory<PersonalDataPresenter> {
  private final Provider<AddressModel> modelProvider;

  private final Provider<AvatarView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<h_2> appManagerProvider;

  /**
   * The three list providers share one type, so only their position tells them apart. Swapping
   * arguments in create or the constructor still compiles but sends each list to a different
   * field.
   */
  private final Provider<ArrayList<AddressEntity>> addressListProvider;

  private final Provider<ArrayList<AddressEntity>> secondAddressListProvider;

  private final Provider<ArrayList<AddressEntity>> thirdAddressListProvider;

  /**
   * Parameter order defines the mapping: the seventh argument becomes addressListProvider, the
   * eighth secondAddressListProvider and the ninth thirdAddressListProvider.
   */
  public PersonalDataPresenterFactory(Provider<AddressModel> modelProvider,
      Provider<AvatarView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<h_2> appManagerProvider,
      Provider<ArrayList<AddressEntity>> addressListProvider,
      Provider<ArrayList<AddressEntity>> secondAddressListProvider,
      Provider<ArrayList<AddressEntity>> thirdAddressListProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.addressListProvider = addressListProvider;
    this.secondAddressListProvider = secondAddressListProvider;
    this.thirdAddressListProvider = thirdAddressListProvider;
  }

  public static PersonalDataPresenterFactory create(
      Provider<AddressModel> modelProvider, Provider<AvatarView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<h_2> appManagerProvider,
      Provider<ArrayList<AddressEntity>> addressListProvider,
      Provider<ArrayList<AddressEntity>> secondAddressListProvider,
      Provider<ArrayList<AddressEntity>> thirdAddressListProvider) {
    return new PersonalDataPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, addressListProvider, secondAddressListProvider, thirdAddressListProvider);
  }

  /**
   * Builds from model and view only, so all seven injected fields stay unset here.
   */
  public static PersonalDataPresenter newInstance(AddressModel model, AvatarView rootView) {
    return new PersonalDataPresenter(model, rootView);
  }

  @Override
  public PersonalDataPresenter get() {
    // The constructor runs before any injector call, so it cannot count on the error handler, the
    // Application or any of the three lists being assigned.
    PersonalDataPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    PersonalDataPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    PersonalDataPresenterInjector.setApplication(instance, applicationProvider.get());
    PersonalDataPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    PersonalDataPresenterInjector.setAppManager(instance, appManagerProvider.get());
    // Traced through the injector, addressListProvider feeds mTowerList, secondAddressListProvider
    // feeds mFloorList and thirdAddressListProvider feeds mRoomList.
    PersonalDataPresenterInjector.setAddressList(instance, addressListProvider.get());
    PersonalDataPresenterInjector.setSecondAddressList(instance, secondAddressListProvider.get());
    PersonalDataPresenterInjector.setThirdAddressList(instance, thirdAddressListProvider.get());
    return instance;
  }
}
