/*
 * Builds GdOrderTrackModel objects using only the value from repositoryManagerProvider. There are
 * no fields to inject, so get() and newGdOrderTrackModel both end in the same constructor call.
 */
package velsalix.com.hrssipad.modules.offlinecache.mvp.model;

public final class GdOrderTrackModel_Factory implements dagger.internal.Factory<GdOrderTrackModel> {
  private final javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider;

  public GdOrderTrackModel_Factory(javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GdOrderTrackModel get() {
    // Each call queries the provider once and returns a new model.
    return new GdOrderTrackModel(repositoryManagerProvider.get());
  }

  public static GdOrderTrackModel_Factory create(
      javax.inject.Provider<com.jess.arms.c.m> repositoryManagerProvider) {
    return new GdOrderTrackModel_Factory(repositoryManagerProvider);
  }

  public static GdOrderTrackModel newGdOrderTrackModel(com.jess.arms.c.m repositoryManager) {
    return new GdOrderTrackModel(repositoryManager);
  }
}
