package e0

import androidx.compose.ui.Modifier

/** Modifier under its shortened name. */
interface o_2 : Modifier {
    /** then */
    fun j(other: Modifier): o_2 = adapter.Mod.of(adapter.Mod.u(this).then(adapter.Mod.u(other)))
}
