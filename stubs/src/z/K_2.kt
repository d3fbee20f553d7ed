package z

import androidx.compose.foundation.layout.PaddingValues

/** PaddingValues under its shortened name (the Scaffold content's padding). */
class K_2 private constructor(real: PaddingValues) : adapter.W(real), PaddingValues by real {
    companion object {
        @JvmStatic
        fun of(real: PaddingValues): K_2 = real as? K_2 ?: K_2(real)
    }
}
