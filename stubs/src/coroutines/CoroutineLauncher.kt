// Adapter: kotlinx.coroutines' launch as compiled Kotlin calls it (with the defaults mask).
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * mask is ignored: a null context or start takes the default, where compiled launch$default picks
 * the defaults from the mask bits.
 */
object CoroutineLauncher {
    /** launch(scope, context?, start?, block, defaults mask) as compiled Kotlin passes it. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
