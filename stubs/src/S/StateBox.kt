package S

import androidx.compose.runtime.MutableState

/** Carries a real MutableState as a [Y_2]; reads and writes go to it. */
class StateBox(val real: MutableState<Any?>) : Y_2, MutableState<Any?> by real {
    override fun equals(other: Any?) = other is StateBox && other.real == real

    override fun hashCode() = real.hashCode()

    override fun toString() = "StateBox($real)"
}
