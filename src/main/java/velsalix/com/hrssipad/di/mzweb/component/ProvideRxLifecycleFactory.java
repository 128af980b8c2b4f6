/*
 * Supplies the module's provideHttpClient result as an f.d.a.b, calling the module on every get()
 * and keeping nothing between calls.
 */
package velsalix.com.hrssipad.di.mzweb.component;

public final class ProvideRxLifecycleFactory implements dagger.internal.Factory<f.d.a.b> {
  private final MzWebModule module;

  public ProvideRxLifecycleFactory(MzWebModule module) {
    this.module = module;
  }

  public static ProvideRxLifecycleFactory create(MzWebModule module) {
    return new ProvideRxLifecycleFactory(module);
  }

  /**
   * A null result throws NullPointerException here.
   */
  public static f.d.a.b provideRxLifecycle(MzWebModule module) {
    f.d.a.b lifecycle = module.provideHttpClient();
    dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycle;
  }

  @Override
  public f.d.a.b get() {
    return provideRxLifecycle(module);
  }
}
