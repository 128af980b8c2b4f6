package g.scope;

/** The short name of {@link Factory} that some generated factories implement. */
public interface b<T> extends Factory<T> {
}
