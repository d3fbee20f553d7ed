package u;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

import adapter.Mod;

/** ScrollKt under its shortened name: only the members that are called. */
public final class u0_2 {
    private u0_2() {
    }

    /** rememberScrollState() */
    public static ScrollState d(S.p_2 composer) {
        return ScrollKt.rememberScrollState(0, composer.real, 0, 1);
    }

    /** verticalScroll(state) */
    public static e0.o_2 e(Modifier m, ScrollState state) {
        return Mod.of(ScrollKt.verticalScroll(Mod.u(m), state, true, null, false));
    }
}
