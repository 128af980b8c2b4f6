package f.d.a;

/**
 * The object MzWebModule provides to the home web tab (MzWebFragment.dispatcher); nothing reads it, so it has no
 * members.
 */
public class b {
}
