package z;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** ColumnKt under its shortened name: only the members that are called. */
public final class t_2 {
    private t_2() {
    }

    /** columnMeasurePolicy (the composable that remembers it) */
    public static u_2 a(Object verticalArrangement, e0.e_2 horizontalAlignment, S.p_2 composer, int changed) {
        return new u_2(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) adapter.W.u(verticalArrangement),
                (Alignment.Horizontal) horizontalAlignment.real, composer.real, changed));
    }
}
