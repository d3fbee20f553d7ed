package A3;

/**
 * The library members of an R8-merged class: only the ones that are used. Its app member (a route
 * join) is src/main/java/A3/f_2.java, which waits for its route class to build; when that file joins the
 * build, these members move into it and this file goes.
 */
public final class f_2 {
    /** The cached Filled.PhotoCamera icon, built where it is first used. */
    public static r0.e_2 c;

    /** Icons.Filled.AttachFile (the project form's "Вложения" section) */
    public static r0.e_2 r() {
        return new r0.e_2(androidx.compose.material.icons.filled.AttachFileKt.getAttachFile(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }

    private f_2() {
    }
}
