package z

import androidx.compose.foundation.layout.RowScope

/** RowScope under its shortened name (slot receivers such as the top bar actions). */
class S_2 private constructor(real: RowScope) : adapter.W(real), RowScope by real {
    companion object {
        @JvmStatic
        fun of(real: RowScope): S_2 = real as? S_2 ?: S_2(real)
    }
}
