package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import adapter.Mod;
import adapter.Ui;

/** SizeKt under a shortened name: only the members that are called. */
public final class c_2 {
    /** fillMaxWidth() */
    public static final FillElement a = FillElement.Companion.width(1f);
    /** fillMaxSize() */
    public static final FillElement b = FillElement.Companion.size(1f);

    private c_2() {
    }

    /** height */
    public static e0.o_2 b(Modifier m, float height) {
        return Mod.of(Ui.height(Mod.u(m), height));
    }

    /** heightIn(min, max) with the defaults (unspecified) named by mask */
    public static e0.o_2 d(Modifier m, float min, float max, int mask) {
        return Mod.of(Ui.heightIn(Mod.u(m), (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max));
    }

    /** size */
    public static e0.o_2 i(Modifier m, float size) {
        return Mod.of(Ui.size(Mod.u(m), size));
    }

    /** Modifier.width */
    public static e0.o_2 m(float width) {
        return Mod.of(Ui.width(Modifier.Companion, width));
    }

    /** widthIn(min, max) */
    public static e0.o_2 n(Modifier m, float min, float max) {
        return Mod.of(Ui.widthIn(Mod.u(m), min, max));
    }
}
