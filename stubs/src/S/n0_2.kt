package S

import androidx.compose.runtime.ScopeUpdateScope

/**
 * The restart scope returned by endRestartGroup, under its shortened name. Compiled code stores
 * its restart lambda in field [d]; the real scope calls it when it recomposes.
 */
class n0_2(real: ScopeUpdateScope) {
    @JvmField
    var d: Any? = null

    init {
        real.updateScope { composer, changed -> adapter.Blocks.invoke2(d!!, composer, changed) }
    }
}
