package h.a;

/**
 * The provider type of the generated DI code (javax.inject.Provider under its short name). It is a javax Provider too,
 * so the factories can be handed to Dagger's DoubleCheck.
 */
public interface a<T> extends javax.inject.Provider<T> {
    @Override
    T get();
}
