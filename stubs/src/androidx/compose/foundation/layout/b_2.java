package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import adapter.Mod;

/** BoxScopeInstance under a shortened name: {@code a(modifier, alignment)} is align. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    public e0.o_2 a(Modifier m, Object alignment) {
        return Mod.of(BoxScopeInstance.INSTANCE.align(Mod.u(m), (Alignment) adapter.W.u(alignment)));
    }
}
