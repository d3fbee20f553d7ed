package s3;

import android.view.View;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.viewbinding.ViewBindings;

import adapter.Mod;

/** A class R8 merged from library parts: only the members that are used. */
public final class s_2 {
    /** The cached AutoMirrored.Filled.List icon, built where it is first used. */
    public static r0.e_2 a_3;

    /** The cached Filled.Description icon (the project form's "Основное" section), built where it is first used. */
    public static r0.e_2 b;

    private s_2() {}

    /** ViewBindings.findChildViewById */
    public static View F(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Modifier.clip(shape) */
    public static e0.o_2 t(Modifier m, I5.c_2 shape) {
        return Mod.of(adapter.Ui.clip(Mod.u(m), (Shape) shape.real));
    }
}
