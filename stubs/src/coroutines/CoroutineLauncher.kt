// Adapter: kotlinx.coroutines scope creation and launch under the names the app uses.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    @JvmStatic fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic fun defaultContext(): CoroutineContext = SupervisorJob()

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
