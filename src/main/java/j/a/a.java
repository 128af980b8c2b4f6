/*
 * Static logging front that passes each call on to every b instance in the volatile array b. The
 * array starts empty, so calls reach nothing until b holds entries. The five static methods, and
 * the object returned by a(String), all go through c, whose overrides cover all seven abstract
 * methods of b. a(String) stores a tag in each instance's thread-local for the calling thread,
 * then returns c so that one log call can follow. a(Throwable, String, ...) and b(Throwable) are
 * reachable only through that returned object.
 */
package j.a;

import java.util.ArrayList;

public final class a {
    /**
     * Shared empty array used as the start value, so b is never null and the loops simply run zero
     * times.
     */
    private static final b[] a_4 = new b[0];
    static volatile b[] b;
    // Forwards every call to all instances currently held in b
    private static final b c;

    static {
        new ArrayList<>();
        b = a_4;
        c = new b() {
            @Override
            public void a(String message, Object... args) {
                // Reading the volatile field once gives the loop a single snapshot, so an array
                // replaced mid-call does not mix old and new targets.
                b[] targets = a.b;
                for (b target : targets) {
                    target.a(message, args);
                }
            }

            @Override
            public void b(Throwable t) {
                b[] targets = a.b;
                for (b target : targets) {
                    target.b(t);
                }
            }

            @Override
            public void c(String message, Object... args) {
                b[] targets = a.b;
                for (b target : targets) {
                    target.c(message, args);
                }
            }

            @Override
            public void d(String message, Object... args) {
                b[] targets = a.b;
                for (b target : targets) {
                    target.d(message, args);
                }
            }

            @Override
            public void a(Throwable t, String message, Object... args) {
                b[] targets = a.b;
                for (b target : targets) {
                    target.a(t, message, args);
                }
            }

            @Override
            public void b(String message, Object... args) {
                b[] targets = a.b;
                for (b target : targets) {
                    target.b(message, args);
                }
            }

            @Override
            public void a(Throwable t) {
                b[] targets = a.b;
                for (b target : targets) {
                    target.a(t);
                }
            }
        };
    }

    public static void a(String message, Object... args) {
        c.a(message, args);
    }

    public static void b(String message, Object... args) {
        c.b(message, args);
    }

    public static void c(String message, Object... args) {
        c.c(message, args);
    }

    public static void d(String message, Object... args) {
        c.d(message, args);
    }

    public static void a(Throwable t) {
        c.a(t);
    }

    // Sets the tag on every instance for the current thread
    public static b a(String tag) {
        b[] targets = b;
        for (b target : targets) {
            // ThreadLocal, so this tag is seen only by log calls made on the current thread.
            target.a_4.set(tag);
        }
        return c;
    }

    public abstract static class b {
        final ThreadLocal<String> a_4 = new ThreadLocal<>();

        public abstract void a(String message, Object... args);

        public abstract void a(Throwable t);

        public abstract void a(Throwable t, String message, Object... args);

        public abstract void b(String message, Object... args);

        public abstract void b(Throwable t);

        public abstract void c(String message, Object... args);

        public abstract void d(String message, Object... args);
    }
}
