package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import adapter.Mod;
import adapter.Ui;

/** PaddingKt under a shortened name: only the members that are called. */
public final class a_2 {
    private a_2() {
    }

    /** padding(paddingValues) */
    public static e0.o_2 f(Modifier m, Object paddingValues) {
        return Mod.of(Ui.padding(Mod.u(m), (PaddingValues) adapter.W.u(paddingValues)));
    }

    /** padding(all) */
    public static e0.o_2 g(Modifier m, float all) {
        return Mod.of(Ui.padding(Mod.u(m), all));
    }

    /** padding(horizontal, vertical) */
    public static e0.o_2 h(Modifier m, float horizontal, float vertical) {
        return Mod.of(Ui.padding(Mod.u(m), horizontal, vertical));
    }

    /** padding(start, top, end, bottom) with the defaults (0) named by mask */
    public static e0.o_2 j(Modifier m, float start, float top, float end, float bottom, int mask) {
        return Mod.of(Ui.padding(Mod.u(m), (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }
}
