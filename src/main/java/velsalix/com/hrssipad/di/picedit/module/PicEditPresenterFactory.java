/*
 * Hands out the PicEditView held by a PicEditModule as a Dagger factory; get() and the static
 * providePicEditPresenter both call module.getView() on every request and return that result.
 */
package velsalix.com.hrssipad.di.picedit.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import velsalix.com.hrssipad.di.picedit.contract.PicEditView;

public final class PicEditPresenterFactory implements Factory<PicEditView> { private final PicEditModule module;
  public PicEditPresenterFactory(PicEditModule module) {
      this.module = module;  
  }

    public static PicEditPresenterFactory create(PicEditModule module) {
        return new PicEditPresenterFactory(module);
  }

    /**
     * A null from getView() throws NullPointerException with this message, so a missing view fails
     * at injection time.
     */
    public static PicEditView providePicEditPresenter(PicEditModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public PicEditView get() {
        return providePicEditPresenter(module);
  }
}
