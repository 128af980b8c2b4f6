package g.b;

/** An unscoped provider of the generated DI code (dagger.internal.Factory under its short name). */
public interface b<T> extends javax.inject.Provider<T> {
}
