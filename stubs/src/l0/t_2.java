package l0;

/** Color.Companion under its shortened name: only the members that are read. */
public final class t_2 {
    /** Color.Black */
    public static final long b = adapter.Ui.black();

    private t_2() {
    }
}
