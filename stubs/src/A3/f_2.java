package A3;

/**
 * The library members of an R8-merged class: only the ones that are used. Its app member (a route
 * join) is src/main/java/A3/f_2.java, which waits for its route class to build; when that file joins the
 * build, these members move into it and this file goes.
 */
public final class f_2 {
    /** The cached Filled.PhotoCamera icon, built where it is first used. */
    public static r0.e_2 c;

    private f_2() {
    }
}
