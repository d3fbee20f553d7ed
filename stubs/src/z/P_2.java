package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;

/** RowKt under its shortened name: only the members that are called. */
public final class P_2 {
    private P_2() {
    }

    /** rowMeasurePolicy (the composable that remembers it) */
    public static Q_2 a(Object horizontalArrangement, e0.f_2 verticalAlignment, S.p_2 composer, int changed) {
        return new Q_2(RowKt.rowMeasurePolicy((Arrangement.Horizontal) adapter.W.u(horizontalArrangement),
                (Alignment.Vertical) verticalAlignment.real, composer.real, changed));
    }
}
