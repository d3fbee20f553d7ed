package A3;

/** A class R8 merged from library parts: only the members that are used. */
public final class f_2 {
    /** The cached Filled.PhotoCamera icon, built where it is first used. */
    public static r0.e_2 c;

    private f_2() {
    }
}
