package S;

/** Composer.Companion under its shortened name. */
public final class l_2 {
    /** Composer.Empty, as {@link p_2#I()} reports it */
    public static final S_2 a = new S_2(null, "Empty");

    private l_2() {
    }
}
