/*
 * Produces an AddressModel by handing the PersonalDataModel resolved from its provider to
 * PersonalDataModule.providePersonalDataModel. The same module type backs the address list, image
 * config and AvatarView factories. get() resolves the model and delegates to the static method,
 * which applies the null check.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import velsalix.com.hrssipad.di.contract.AddressModel;
import velsalix.com.hrssipad.modules.my.mvp.model.PersonalDataModel;

public final class PersonalDataFactory implements Factory<AddressModel> {
  private final PersonalDataModule module;

  private final Provider<PersonalDataModel> providerProvider;

  public PersonalDataFactory(PersonalDataModule module, Provider<PersonalDataModel> providerProvider) {  
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddressModel get() {  
    // The model is fetched from the provider on each call, before the module is invoked.
    return providePersonalDataModel(module, providerProvider.get());
  }

  public static PersonalDataFactory create(PersonalDataModule module, Provider<PersonalDataModel> providerProvider) {  
    return new PersonalDataFactory(module, providerProvider);
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException carrying the message.
   */
  public static AddressModel providePersonalDataModel(PersonalDataModule module, PersonalDataModel model) {  
    return Preconditions.checkNotNull(
        module.providePersonalDataModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
