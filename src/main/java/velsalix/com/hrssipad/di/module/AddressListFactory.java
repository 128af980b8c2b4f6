/*
 * Hands out the ArrayList of AddressEntity built by PersonalDataModule.provideAddressList. Callers
 * reach it through get() or the static provideAddressList, and both end in the same null check.
 */
package velsalix.com.hrssipad.di.module;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.model.entity.AddressEntity;

public final class AddressListFactory implements Factory<ArrayList<AddressEntity>> {
  private final PersonalDataModule module;

  public AddressListFactory(PersonalDataModule module) {  
    this.module = module;
  }

  @Override
  public ArrayList<AddressEntity> get() {  
    // Nothing is cached in this factory, so each get() asks the module for the list anew.
    return provideAddressList(module);
  }

  public static AddressListFactory create(PersonalDataModule module) {  
    return new AddressListFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the message when the module returns null; an
   * empty list passes.
   */
  public static ArrayList<AddressEntity> provideAddressList(PersonalDataModule module) {  
    return Preconditions.checkNotNull(
        module.provideAddressList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
