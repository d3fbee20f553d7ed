/*
 * Exposes one eagerly created shared instance of this class and a mutable static slot of type l_2
 * that starts out null.
 */
package F3;

public final class a_2 {
    public static l_2 b;
    public static final a_2 a = new a_2();
}
