package g;

/** A value computed on the first get() and kept after that (dagger.Lazy under its short name). */
public interface a<T> {
    T get();
}
