/*
 * Supplies an ArrayList of AddressEntity by asking PersonalDataModule for provideAddressEntities.
 * The instance get() and the static method share one path, so both reject a null list the same
 * way.
 */
package velsalix.com.hrssipad.di.module;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.model.entity.AddressEntity;

public final class AddressDefaultFactory implements Factory<ArrayList<AddressEntity>> {
  private final PersonalDataModule module;

  public AddressDefaultFactory(PersonalDataModule module) {  
    this.module = module;
  }

  @Override
  public ArrayList<AddressEntity> get() {  
    // No result is kept here, so every get() calls the module again.
    return provideAddressEntities(module);
  }

  public static AddressDefaultFactory create(PersonalDataModule module) {  
    return new AddressDefaultFactory(module);
  }

  /**
   * A null from the module makes checkNotNull throw NullPointerException carrying the message. The
   * module must therefore return a list, possibly empty, never null.
   */
  public static ArrayList<AddressEntity> provideAddressEntities(PersonalDataModule module) {  
    return Preconditions.checkNotNull(
        module.provideAddressEntities(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
