/*
 * Supplies the CompletedListModelContract for the completed-list graph. It takes a
 * CompletedListModel from modelProvider, passes it to CompletedListModule.provideModel and returns
 * that same model. get() reads modelProvider on every call. The static providePresenter serves
 * callers that already hold a model.
 */
package velsalix.com.hrssipad.di.offline.completed;

import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModel;
import velsalix.com.hrssipad.modules.offinepage.mvp.fragment.completed.CompletedListModelContract;

public final class CompletedPresenterFactory implements dagger.internal.Factory<CompletedListModelContract> {
  private final CompletedListModule module;
  private final javax.inject.Provider<CompletedListModel> modelProvider;

  public CompletedPresenterFactory(CompletedListModule module,
      javax.inject.Provider<CompletedListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CompletedPresenterFactory create(CompletedListModule module,
      javax.inject.Provider<CompletedListModel> modelProvider) {
    return new CompletedPresenterFactory(module, modelProvider);
  }

  public static CompletedListModelContract providePresenter(CompletedListModule module,
      CompletedListModel model) {
    // The model itself is handed out as its contract once the module has received it.
    module.provideModel(model);
    // Checks the model, not anything from provideModel, so a null model reaches the module before
    // this throws NullPointerException.
    dagger.internal.Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public CompletedListModelContract get() {
    return providePresenter(module, modelProvider.get());
  }
}
