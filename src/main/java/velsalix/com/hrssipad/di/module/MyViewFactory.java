/*
 * Exposes the MyFragmentView returned by CommonModule.getView, the same view type the two
 * CommonDialog factories take through their providers.
 */
package velsalix.com.hrssipad.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.contract.MyFragmentView;

public final class MyViewFactory implements Factory<MyFragmentView> {
  private final CommonModule module;

  public MyViewFactory(CommonModule module) {  
    this.module = module;
  }

  @Override
  public MyFragmentView get() {  
    // Each get() asks the module again; nothing is held here.
    return provideView(module);
  }

  public static MyViewFactory create(CommonModule module) {  
    return new MyViewFactory(module);
  }

  /**
   * A null from getView throws NullPointerException with the message.
   */
  public static MyFragmentView provideView(CommonModule module) {  
    return Preconditions.checkNotNull(
        module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
