/*
 * Supplies the ArrayList of AddressEntity from PersonalDataModule.provideCachedAddresses. get()
 * delegates to the static method, so instance and static callers get the same null guard.
 */
package velsalix.com.hrssipad.di.module;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.model.entity.AddressEntity;

public final class AddressSelectFactory implements Factory<ArrayList<AddressEntity>> {
  private final PersonalDataModule module;

  public AddressSelectFactory(PersonalDataModule module) {  
    this.module = module;
  }

  @Override
  public ArrayList<AddressEntity> get() {  
    // Each call reaches the module again; whether the same list comes back depends on the module,
    // not on this factory.
    return provideCachedAddresses(module);
  }

  public static AddressSelectFactory create(PersonalDataModule module) {  
    return new AddressSelectFactory(module);
  }

  /**
   * A null result becomes a NullPointerException carrying the message, while an empty list is
   * returned as is.
   */
  public static ArrayList<AddressEntity> provideCachedAddresses(PersonalDataModule module) {  
    return Preconditions.checkNotNull(
        module.provideCachedAddresses(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
