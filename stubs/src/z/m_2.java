package z;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement under its shortened name: only the members that are called. */
public final class m_2 {
    /** Start */
    public static final d_2 a = new d_2(Arrangement.INSTANCE.getStart());
    /** Top */
    public static final l_2 c = new l_2(Arrangement.INSTANCE.getTop());

    private m_2() {
    }
}
