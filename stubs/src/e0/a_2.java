package e0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt under its shortened name: only the members that are called. */
public final class a_2 {
    private a_2() {
    }

    /** materializeModifier */
    public static o_2 d(S.p_2 composer, Modifier modifier) {
        return adapter.Mod.of(ComposedModifierKt.materializeModifier(composer.real, adapter.Mod.u(modifier)));
    }
}
