package j.log;

/** The log facade under a second short name: every call goes to {@link j.a.a}. */
public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        j.a.a.a(message, args);
    }

    public static void b(String message, Object... args) {
        j.a.a.b(message, args);
    }

    public static void c(String message, Object... args) {
        j.a.a.c(message, args);
    }

    public static void a(Throwable t) {
        j.a.a.a(t);
    }
}
