package e0;

import androidx.compose.ui.Alignment;

/** Alignment.Companion under its shortened name: only the members that are called. */
public final class b_2 {
    private static final Alignment.Companion A_ = Alignment.Companion;
    /** TopStart */
    public static final g q = new g(A_.getTopStart());
    /** TopEnd */
    public static final g s = new g(A_.getTopEnd());
    /** Center */
    public static final g u = new g(A_.getCenter());
    /** Top */
    public static final f_2 z = new f_2(A_.getTop());
    /** CenterVertically */
    public static final f_2 A = new f_2(A_.getCenterVertically());
    /** Start */
    public static final e_2 C = new e_2(A_.getStart());
    /** CenterHorizontally */
    public static final e_2 D = new e_2(A_.getCenterHorizontally());

    private b_2() {
    }
}
