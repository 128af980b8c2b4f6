package g.b;

/**
 * Caching provider. The delegate is called at most once, and every later get returns the stored
 * result.
 */
public final class a<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {

    private static final Object c = new Object();

    private volatile javax.inject.Provider<T> a;
    /**
     * c is a marker for "not computed yet". Because a null result differs from c, a null result is
     * cached too and the delegate is not called again.
     */
    private volatile Object b = c;

    private a(javax.inject.Provider<T> provider) {
        a = provider;
    }

    @Override
    public T get() {
        Object result = b;
        // The first check runs without the lock. Since b is volatile, a stored result is seen here
        // and the lock is skipped.
        if (result == c) {
            synchronized (this) {
                result = b;
                if (result == c) {
                    result = a.get();
                    // If the delegate called this provider again on the same thread, the reentrant
                    // lock let the inner call store a value. A different value here throws.
                    a(b, result);
                    b = result;
                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    a = null;
                }
            }
        }
        return (T) result;
    }

    /** Throws an exception if {@code instance} is neither uninitialized nor the same as {@code
     * provided}. This should only be possible if a provider invokes itself recursively before
     * returning.
     */
    public static Object a(Object instance, Object provided) {
        if (instance != c && instance != provided) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + instance
                            + " & "
                            + provided
                            + ". This is likely due to a circular dependency.");
        }
        return provided;
    }

    /**
     * Returns a provider that caches the value from the given delegate provider.
     */
    public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> b(P delegate) {
        dagger.internal.Preconditions.checkNotNull(delegate);
        // An instance that already caches is returned as is, so it is never wrapped twice.
        if (delegate instanceof a) {
            return delegate;
        }
        return new a<T>(delegate);
    }

    /**
     * Returns a {@code dagger.Lazy<T>} that caches the value from the given delegate provider.
     */
    public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> a(P provider) {
        // An existing dagger.Lazy is returned before the null check, so only new wrappers have their
        // delegate checked.
        if (provider instanceof dagger.Lazy) {
            return (dagger.Lazy<T>) provider;
        }
        dagger.internal.Preconditions.checkNotNull(provider);
        return new a<T>(provider);
    }
}
