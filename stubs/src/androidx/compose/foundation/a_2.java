package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import adapter.Mod;

/** BackgroundKt under a shortened name: only the members that are called. */
public final class a_2 {
    private a_2() {
    }

    /** background(color, shape) */
    public static e0.o_2 a(Modifier m, long color, I5.c_2 shape) {
        return Mod.of(adapter.Ui.background(Mod.u(m), color, (Shape) shape.real));
    }
}
