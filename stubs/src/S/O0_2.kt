package S

import androidx.compose.runtime.CompositionLocal

/**
 * CompositionLocal under its shortened name. [wrap] gives the consumed value the shortened type
 * the compiled code casts it to.
 */
class O0_2 @JvmOverloads constructor(
    @JvmField val real: CompositionLocal<*>,
    private val wrapper: ((Any?) -> Any?)? = null,
) {
    fun wrap(value: Any?): Any? = wrapper?.invoke(value) ?: value
}
