package w7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx.coroutines' builders under a shortened name. */
object D_2 {
    /**
     * launch; the block is any suspend (CoroutineScope) -> Unit, as Java hands it over (a compiled
     * suspend lambda gets its scope under the shortened name, see adapter.Suspend).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        f0_2.of(scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, adapter.Suspend.block(block)))

    /** CoroutineScope(context) */
    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
