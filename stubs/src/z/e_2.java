package z;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** SpacerKt under its shortened name: only the members that are called. */
public final class e_2 {
    private e_2() {
    }

    /** Spacer(modifier) */
    public static void a(S.p_2 composer, Modifier modifier) {
        SpacerKt.Spacer(adapter.Mod.u(modifier), composer.real, 0);
    }
}
