/*
 * Supplies the AvatarView returned by PersonalDataModule.getView, with get() and the static
 * provideView sharing one null-checked path.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.contract.AvatarView;

public final class PersonalViewFactory implements Factory<AvatarView> {
  private final PersonalDataModule module;

  public PersonalViewFactory(PersonalDataModule module) {  
    this.module = module;
  }

  @Override
  public AvatarView get() {  
    // Nothing is stored; each call reads the view from the module.
    return provideView(module);
  }

  public static PersonalViewFactory create(PersonalDataModule module) {  
    return new PersonalViewFactory(module);
  }

  /**
   * A null from getView throws NullPointerException with the message instead of being injected.
   */
  public static AvatarView provideView(PersonalDataModule module) {  
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
