package Z6;

/** kotlin.Unit under the name some compiled files use (the others say {@link o_2#a}). */
public final class Unit {
    public static final o_2 INSTANCE = o_2.a;

    private Unit() {
    }
}
