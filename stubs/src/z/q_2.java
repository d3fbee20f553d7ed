package z;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/** BoxKt under its shortened name: only the members that are called. */
public final class q_2 {
    private q_2() {
    }

    /** maybeCachedBoxMeasurePolicy */
    public static A0.K_2 e(e0.g alignment, boolean propagateMinConstraints) {
        return new A0.K_2(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) alignment.real, propagateMinConstraints));
    }
}
