package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

import adapter.Mod;
import adapter.Ui;

/** SizeKt under the name some compiled files use (the others say {@link c_2}): only the members that are called. */
public final class SizeModifiers {
    /** fillMaxWidth() */
    public static final FillElement FILL_WIDTH = c_2.a;

    private SizeModifiers() {
    }

    /** size */
    public static e0.o_2 size(Modifier m, float size) {
        return Mod.of(Ui.size(Mod.u(m), size));
    }

    /** Modifier.width */
    public static e0.o_2 width(float width) {
        return Mod.of(Ui.width(Modifier.Companion, width));
    }
}
