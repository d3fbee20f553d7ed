package e0

import androidx.compose.ui.Modifier

/** Modifier.Companion (the empty modifier) under its shortened name. */
class l_2 private constructor() : o_2, Modifier by Modifier {
    override fun toString() = "Modifier"

    companion object {
        @JvmField
        val q = l_2()
    }
}
