package g.scope;

/** An unscoped provider of the generated DI code (dagger.internal.Factory). */
public interface Factory<T> extends h.a.a<T> {
}
