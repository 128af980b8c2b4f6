package g.scope;

/** Null checks of the generated DI code (dagger.internal.Preconditions). */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return g.b.d_2.a(reference);
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return g.b.d_2.a(reference, errorMessage);
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        g.b.d_2.a(requirement, clazz);
    }
}
