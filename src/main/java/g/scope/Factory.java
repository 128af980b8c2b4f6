package g.scope;

/** An unscoped provider of the generated DI code (dagger.internal.Factory). */
public interface Factory<T> extends javax.inject.Provider<T> {
}
